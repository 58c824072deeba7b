package app.activity;

import app.agreement.AgreementFragment;
import app.agreement.AppSearchFragment;
import app.popup.AdPopupDialogFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Fills fragment fields by calling providers at injection time, so each injection reads whatever
 * the providers return then; a null instance throws NullPointerException on the first assignment.
 */
public final class FragmentFieldInjector extends FragmentComponentBase {
    public final ApplicationComponentImpl appComponent;


    public final ActivityComponentImpl activityComponent;

    public FragmentFieldInjector(ApplicationComponentImpl appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectAgreementFragment(AgreementFragment instance) {
        instance.prefs = appComponent.appPreferencesProvider.get();
        instance.permissionHelper = appComponent.permissionManagerProvider.get();
    }

    @Override
    public final void accept(AdPopupDialogFragment instance) {
        instance.prefs = appComponent.appPreferencesProvider.get();
        instance.adRepository = appComponent.reportApiServiceProvider.get();
    }

    /**
     * Every field comes from an appComponent provider except settingsStore, which comes from the
     * activity component, and context, which is computed from contextModule rather than a
     * provider.
     */
    @Override
    public final void injectAppSearchFragment(AppSearchFragment instance) {
        instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        instance.settings = appComponent.appPreferencesProvider.get();
        instance.scanService = appComponent.phishingApiProvider.get();
        instance.scanRepository = appComponent.appSearchDaoProvider.get();
        instance.remoteRepository = appComponent.shortSpyAppCategoryDaoProvider.get();
        instance.localRepository = appComponent.manageAdvertisementDaoProvider.get();
        instance.phishingRepository = appComponent.advertisementDaoProvider.get();
        instance.taskRunner = appComponent.threadPoolsProvider.get();
        instance.settingsStore = activityComponent.uploadViewHolderProvider.get();
        instance.appInfoProvider = appComponent.reportApiServiceProvider.get();
        instance.iconLoader = appComponent.mainApiServiceProvider.get();
        instance.broadcaster = appComponent.localBroadcastManagerProvider.get();
    }
}
