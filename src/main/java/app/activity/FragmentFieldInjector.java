/*
 * Copies objects into fragment fields at injection time, taking each from a provider of the
 * application component or, for uploadViewHolder, of the activity component it was built with.
 * Each inject method reads providers in call order, so the first fragment injected may trigger
 * construction of AppPreferences, the API clients or the database; later injections get the same
 * instances from the DoubleCheck-wrapped application providers.
 */
package app.activity;

import app.agreement.AgreementFragment;
import app.agreement.AppSearchFragment;
import app.popup.AdPopupDialogFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class FragmentFieldInjector extends FragmentComponentBase {
    public final ApplicationComponentImpl appComponent;


    public final ActivityComponentImpl activityComponent;

    /**
     * Both components are fixed at construction; activityComponent is read only by
     * injectAppSearchFragment.
     */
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
        // The first reportApiServiceProvider.get() builds the report Retrofit chain: the report
        // OkHttp client, Gson and the shared cache.
        instance.reportApi = appComponent.reportApiServiceProvider.get();
    }

    /**
     * Every field comes from an appComponent provider except uploadViewHolder, which comes from the
     * activity component, and context, which is computed from contextModule rather than a
     * provider.
     */
    @Override
    public final void injectAppSearchFragment(AppSearchFragment instance) {
        instance.context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        instance.settings = appComponent.appPreferencesProvider.get();
        instance.phishingApi = appComponent.phishingApiProvider.get();
        instance.appSearchDao = appComponent.appSearchDaoProvider.get();
        instance.spyAppCategoryDao = appComponent.shortSpyAppCategoryDaoProvider.get();
        instance.manageAdvertisementDao = appComponent.manageAdvertisementDaoProvider.get();
        instance.advertisementDao = appComponent.advertisementDaoProvider.get();
        instance.taskRunner = appComponent.threadPoolsProvider.get();
        instance.uploadViewHolder = activityComponent.uploadViewHolderProvider.get();
        instance.reportApi = appComponent.reportApiServiceProvider.get();
        // citizenApi comes from the main Retrofit instance while reportApi, set just before it,
        // comes from the report one; they use different clients and base URLs.
        instance.citizenApi = appComponent.mainApiServiceProvider.get();
        instance.broadcaster = appComponent.localBroadcastManagerProvider.get();
    }
}
