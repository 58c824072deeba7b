package app.activity;

import com.solvovio.police.phishingeyes.services.AlarmCallback;
import com.solvovio.police.phishingeyes.services.ReceiverCallback;

/**
 * Collects the injectors and entry points a view-level component implements.
 */
public abstract class ViewComponentBase implements ApplicationControllerInjector, AlarmCallback,
        ReceiverCallback, v9.ViewEntryPointHolder.EntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.h.a_2, aa.GeneratedEntryPoint {}
