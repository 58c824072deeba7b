package app.activity;

import android.content.Context;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.services.UserRestoreClient;
import com.solvovio.police.phishingeyes.ui.LoginActivity;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;
import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

import ba.Provider;
import ba.Providers;
import d6.ConstantSet;
import e1.LocalBroadcaster;
import app.agreement.UploadViewHolder;
import r4.Checks;
import x9.FactoryDefaults;

/**
 * Activity-level component. Each inject method copies application-scoped instances into an
 * activity's fields.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl extends AppComponentBase {

    public final ApplicationComponentImpl applicationModule;

    public final ActivityRetainedComponentImpl activityModule;

    public final AppComponentImpl self = this;

    public Provider<UploadViewHolder> searchProvider;

    public AppComponentImpl(ApplicationComponentImpl applicationModule,
                            ActivityRetainedComponentImpl activityModule) {
        this.applicationModule = applicationModule;
        this.activityModule = activityModule;

        // The singleton wrapper means every request gets the same UploadViewHolder, even though
        // SimpleProvider makes a new one on each get.
        searchProvider = Providers.singleton(new SimpleProvider<>());
    }

    @Override
    public final FactoryDefaults.Config viewModelComponentBuilder() {
        // The count passed first must match the number of view model class names that follow,
        // which is two here.
        ConstantSet viewModelClasses = ConstantSet.construct(2, "com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel", "com.solvovio.police.phishingeyes.viewmodels.LoginViewModel");
        ComponentDependencies factory = new ComponentDependencies(applicationModule, activityModule);
        return new FactoryDefaults.Config(viewModelClasses, factory);
    }

    @Override
    public final void onActivityReady(LoginActivity activity) {
        Context context = applicationModule.contextModule.applicationContext;
        // The application context must be present before it is assigned. The same check runs in
        // the splash and main injections.
        Checks.checkNotNull(context);
        activity.context = context;
        activity.preferences = applicationModule.appRepositoryProvider.get();
        activity.userInfoStore = applicationModule.alarmSchedulerProvider.get();
        activity.phoneNumberStore = applicationModule.sessionProvider.get();
        activity.analytics = applicationModule.workManagerProvider.get();
    }

    @Override
    public final void injectImagePopup(ImagePopupActivity activity) {
        activity.appSettings = applicationModule.appRepositoryProvider.get();
        activity.popupManager = applicationModule.sessionProvider.get();
    }

    @Override
    public final void onPermissionResult(PermissionActivity activity) {
        activity.appSettings = applicationModule.appRepositoryProvider.get();
        activity.permissionManager = applicationModule.notificationBroadcastProvider.get();
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        Context context = applicationModule.contextModule.applicationContext;
        Checks.checkNotNull(context);
        activity.appContext = context;
        activity.appSettings = applicationModule.appRepositoryProvider.get();
        activity.consentGate = applicationModule.alarmSchedulerProvider.get();
        activity.permissionChecker = applicationModule.notificationBroadcastProvider.get();
        activity.configLoader = applicationModule.sessionProvider.get();
        // The provider is still called here even though its result is not assigned.
        UserRestoreClient userRestoreClient = applicationModule.syncRepositoryProvider.get();
        activity.masterConfigLoader = applicationModule.searchAppsWorkerFactoryProvider.get();
        activity.subscriptionManager = applicationModule.konanApiServiceProvider.get();
        activity.dataSource = applicationModule.ckApiServiceProvider.get();
        activity.mainLauncher = applicationModule.workManagerProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        Context context = applicationModule.contextModule.applicationContext;
        Checks.checkNotNull(context);
        activity.appContext = context;
        activity.appConfig = applicationModule.alarmSchedulerProvider.get();
        activity.prefs = applicationModule.appRepositoryProvider.get();
        activity.scanController = applicationModule.sessionProvider.get();
        UserRestoreClient userRestoreClient = applicationModule.syncRepositoryProvider.get();
        PermissionManager permissionManager = applicationModule.notificationBroadcastProvider.get();
        ThreadPools threadPools = applicationModule.voiceServiceProvider.get();
        activity.loginService = applicationModule.appInfoDaoProvider.get();
        LocalBroadcaster localBroadcaster = applicationModule.workManagerProvider.get();
        activity.apiService = applicationModule.ckApiServiceProvider.get();
        activity.sessionStore = applicationModule.konanApiServiceProvider.get();
        activity.configStore = applicationModule.searchAppsWorkerFactoryProvider.get();
    }

    @Override
    public final void onInjectionComplete() {
    }

    @Override
    public final SessionHolder sessionHolder() {
        // Each call builds a new holder around this component and its two parent components.
        return new SessionHolder(applicationModule, activityModule, self);
    }

    /**
     * Returns a new UploadViewHolder on every call. The cast is unchecked, so it is only valid for
     * the holder type.
     */
    public static final class SimpleProvider<T> implements Provider<T> {

        @Override
        public final T get() {
            return (T) new UploadViewHolder();
        }
    }
}
