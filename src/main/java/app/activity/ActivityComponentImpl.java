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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.agreement.UploadViewHolder;

import java.util.Set;

/**
 * Activity-level component. Each inject method copies application-scoped instances into an
 * activity's fields.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponentBase {

    public final ApplicationComponentImpl applicationModule;

    public final ActivityRetainedComponentImpl activityModule;

    public final ActivityComponentImpl self = this;

    public Provider<UploadViewHolder> searchProvider;

    public ActivityComponentImpl(ApplicationComponentImpl applicationModule,
                            ActivityRetainedComponentImpl activityModule) {
        this.applicationModule = applicationModule;
        this.activityModule = activityModule;

        // The singleton wrapper means every request gets the same UploadViewHolder, even though
        // SimpleProvider makes a new one on each get.
        searchProvider = DoubleCheck.provider(new SimpleProvider<>());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The count passed first must match the number of view model class names that follow,
        // which is two here.
        Set<String> viewModelClasses = SetBuilder.<String>newSetBuilder(2).add("com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel").add("com.solvovio.police.phishingeyes.viewmodels.LoginViewModel").build();
        ViewModelCBuilder factory = new ViewModelCBuilder(applicationModule, activityModule);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClasses, factory);
    }

    @Override
    public final void onActivityReady(LoginActivity activity) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule.contextModule);
        // The application context must be present before it is assigned. The same check runs in
        // the splash and main injections.
        Preconditions.checkNotNull(context);
        activity.context = context;
        activity.preferences = applicationModule.appPreferencesProvider.get();
        activity.userInfoStore = applicationModule.loginServiceProvider.get();
        activity.phoneNumberStore = applicationModule.phishingApiProvider.get();
        activity.analytics = applicationModule.localBroadcastManagerProvider.get();
    }

    @Override
    public final void injectImagePopup(ImagePopupActivity activity) {
        activity.appSettings = applicationModule.appPreferencesProvider.get();
        activity.popupManager = applicationModule.phishingApiProvider.get();
    }

    @Override
    public final void onPermissionResult(PermissionActivity activity) {
        activity.appSettings = applicationModule.appPreferencesProvider.get();
        activity.permissionManager = applicationModule.permissionManagerProvider.get();
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule.contextModule);
        Preconditions.checkNotNull(context);
        activity.context = context;
        activity.appSettings = applicationModule.appPreferencesProvider.get();
        activity.consentGate = applicationModule.loginServiceProvider.get();
        activity.permissionChecker = applicationModule.permissionManagerProvider.get();
        activity.phishingApi = applicationModule.phishingApiProvider.get();
        // The provider is still called here even though its result is not assigned.
        UserRestoreClient userRestoreClient = applicationModule.userRestoreClientProvider.get();
        activity.masterConfigLoader = applicationModule.masterConfigProcessorProvider.get();
        activity.dataSource = applicationModule.reportApiServiceProvider.get();
        activity.citizenApi = applicationModule.mainApiServiceProvider.get();
        activity.localBroadcaster = applicationModule.localBroadcastManagerProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule.contextModule);
        Preconditions.checkNotNull(context);
        activity.appContext = context;
        activity.appConfig = applicationModule.loginServiceProvider.get();
        activity.prefs = applicationModule.appPreferencesProvider.get();
        activity.scanController = applicationModule.phishingApiProvider.get();
        UserRestoreClient userRestoreClient = applicationModule.userRestoreClientProvider.get();
        PermissionManager permissionManager = applicationModule.permissionManagerProvider.get();
        ThreadPools threadPools = applicationModule.threadPoolsProvider.get();
        activity.loginService = applicationModule.shortApkFileLogDaoProvider.get();
        LocalBroadcastManager localBroadcaster = applicationModule.localBroadcastManagerProvider.get();
        activity.apiService = applicationModule.mainApiServiceProvider.get();
        activity.reportApi = applicationModule.reportApiServiceProvider.get();
        activity.configStore = applicationModule.masterConfigProcessorProvider.get();
    }

    @Override
    public final void onInjectionComplete() {
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        // Each call builds a new holder around this component and its two parent components.
        return new FragmentCBuilder(applicationModule, activityModule, self);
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
