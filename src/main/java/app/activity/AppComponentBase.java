package app.activity;

import app.agreement.AgreementEntryPoint;
import app.agreement.LoginActivityCallback;
import app.agreement.PermissionCallback;
import app.popup.ImagePopupComponent;

/**
 * Collects every injector and entry point the application-level component has to implement.
 */
public abstract class AppComponentBase implements MainActivityInjector, SplashActivityInjector,
        AgreementEntryPoint, LoginActivityCallback, PermissionCallback, ImagePopupComponent,
        x9.FactoryDefaults.EntryPoint, dagger.hilt.android.internal.managers.f_2.a_2,
        aa.GeneratedEntryPoint {}
