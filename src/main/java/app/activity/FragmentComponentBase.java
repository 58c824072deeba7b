/*
 * Gathers the injector and callback interfaces that the fragment-level Hilt component implements,
 * so one generated component serves them all.
 */
package app.activity;

import app.agreement.CheckDialogCallback;
import app.agreement.AgreementFragmentInjector;
import app.popup.PopupCallback;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements AgreementFragmentInjector, CheckDialogCallback,
        PopupCallback, FragmentComponent, GeneratedComponent {}
