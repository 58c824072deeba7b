package app.activity;

import app.agreement.AgreementEntryPoint;
import app.agreement.LoginActivityCallback;
import app.agreement.PermissionCallback;
import app.popup.ImagePopupComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects every injector and entry point the activity-level component has to implement.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, SplashActivityInjector,
        AgreementEntryPoint, LoginActivityCallback, PermissionCallback, ImagePopupComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {}
