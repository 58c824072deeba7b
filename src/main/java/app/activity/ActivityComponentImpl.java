/*
 * Serves as the activity-level injection component. ActivityCBuilder creates it with the
 * application and retained components. It fills each supported activity's fields from
 * application-component providers, supplies the view model factory setup and creates fragment
 * builders. Each inject method fetches its providers in a fixed order, and some providers are
 * fetched without their result being stored. The upload view holder is the only binding this
 * component owns itself.
 */
package app.activity;

import android.content.Context;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.SplashActivity;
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
import app.agreement.UploadViewHolder;

import java.util.Set;

/**
 * Activity-level component. Each inject method copies application-scoped instances into an
 * activity's fields.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * This is the source of every provider that the inject methods read.
     */
    public final ApplicationComponentImpl applicationComponent;

    /**
     * Passed on to the view model and fragment builders; the inject methods here do not read it.
     */
    public final ActivityRetainedComponentImpl retainedComponent;

    /**
     * This is the same object as this, and fragment builders receive it as their parent activity
     * component.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Each component builds its own wrapper, so each activity component has its own cached holder.
     */
    public Provider<UploadViewHolder> uploadViewHolderProvider;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
                            ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;

        // The singleton wrapper means every request gets the same UploadViewHolder, even though
        // SimpleProvider makes a new one on each get.
        uploadViewHolderProvider = DoubleCheck.provider(new SimpleProvider<>());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The count passed first must match the number of view model class names that follow,
        // which is two here.
        Set<String> viewModelClasses = SetBuilder.<String>newSetBuilder(2).add("com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel").add("com.solvovio.police.phishingeyes.viewmodels.LoginViewModel").build();
        // Each call makes a new view model builder over the same two parent components.
        ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(applicationComponent, retainedComponent);
        // The factory pairs this name set with the builder. The names match the keys in
        // ViewModelComponentImpl's view model map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClasses, viewModelComponentBuilder);
    }

    @Override
    public final void onActivityReady(LoginActivity activity) {
        // provideContext reads the context held by the application component's context module.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
        // The application context must be present before it is assigned. The same check runs in
        // the splash and main injections.
        Preconditions.checkNotNull(context);
        activity.context = context;
        activity.preferences = applicationComponent.appPreferencesProvider.get();
        activity.loginService = applicationComponent.loginServiceProvider.get();
        activity.phishingApi = applicationComponent.phishingApiProvider.get();
        activity.localBroadcastManager = applicationComponent.localBroadcastManagerProvider.get();
    }

    @Override
    public final void injectImagePopup(ImagePopupActivity activity) {
        activity.appSettings = applicationComponent.appPreferencesProvider.get();
        activity.phishingApi = applicationComponent.phishingApiProvider.get();
    }

    @Override
    public final void onPermissionResult(PermissionActivity activity) {
        activity.appSettings = applicationComponent.appPreferencesProvider.get();
        activity.permissionManager = applicationComponent.permissionManagerProvider.get();
    }

    @Override
    public final void injectSplashActivity(SplashActivity activity) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
        Preconditions.checkNotNull(context);
        activity.context = context;
        activity.appSettings = applicationComponent.appPreferencesProvider.get();
        activity.loginService = applicationComponent.loginServiceProvider.get();
        activity.permissionManager = applicationComponent.permissionManagerProvider.get();
        activity.phishingApi = applicationComponent.phishingApiProvider.get();
        // The provider is still called here even though its result is not assigned.
        applicationComponent.userRestoreClientProvider.get();
        activity.masterConfigLoader = applicationComponent.masterConfigProcessorProvider.get();
        activity.dataSource = applicationComponent.reportApiServiceProvider.get();
        activity.citizenApi = applicationComponent.mainApiServiceProvider.get();
        activity.localBroadcaster = applicationComponent.localBroadcastManagerProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
        Preconditions.checkNotNull(context);
        activity.appContext = context;
        activity.loginService = applicationComponent.loginServiceProvider.get();
        activity.prefs = applicationComponent.appPreferencesProvider.get();
        activity.phishingApi = applicationComponent.phishingApiProvider.get();
        applicationComponent.userRestoreClientProvider.get();
        applicationComponent.permissionManagerProvider.get();
        applicationComponent.threadPoolsProvider.get();
        activity.shortApkFileLogDao = applicationComponent.shortApkFileLogDaoProvider.get();
        applicationComponent.localBroadcastManagerProvider.get();
        activity.citizenApi = applicationComponent.mainApiServiceProvider.get();
        activity.reportApi = applicationComponent.reportApiServiceProvider.get();
        activity.masterConfigProcessor = applicationComponent.masterConfigProcessorProvider.get();
    }

    @Override
    public final void onInjectionComplete() {
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        // Each call builds a new builder around this component and its two parent components.
        return new FragmentCBuilder(applicationComponent, retainedComponent, self);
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
