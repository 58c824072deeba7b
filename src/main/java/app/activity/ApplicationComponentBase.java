package app.activity;

import com.solvovio.police.phishingeyes.services.AlarmCallback;
import com.solvovio.police.phishingeyes.services.ReceiverCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects the injectors and entry points the application-level component implements.
 */
public abstract class ApplicationComponentBase implements ApplicationControllerInjector, AlarmCallback,
        ReceiverCallback, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
