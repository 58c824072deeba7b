package app.activity;

import app.agreement.CheckDialogCallback;
import app.agreement.FragmentConfigurator;
import app.popup.PopupCallback;

/**
 * Collects the callbacks and configurators a fragment-level component implements.
 */
public abstract class FragmentComponentBase implements FragmentConfigurator, CheckDialogCallback,
        PopupCallback, aa.GeneratedEntryPoint {}
