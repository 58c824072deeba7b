/*
 * Injects the two services by copying shared objects out of the application component's providers;
 * each call reads the providers afresh, but all are DoubleCheck-wrapped, so every service sees the
 * same PhishingApi, AppPreferences and other instances.
 */
package app.activity;

import com.solvovio.police.phishingeyes.services.GruVoiceService;
import com.solvovio.police.phishingeyes.services.MyFirebaseMessagingService;

public final class ServiceFieldInjector extends ServiceComponentBase {
  public final ApplicationComponentImpl appComponent;

  public ServiceFieldInjector(ApplicationComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

    @Override
    public final void injectGruVoiceService(GruVoiceService instance) {
        instance.apiClient = appComponent.phishingApiProvider.get();
        instance.preferences = appComponent.appPreferencesProvider.get();
        instance.fetcher = appComponent.appDataFetcherProvider.get();
        // The first configProcessor get() runs case 28, which needs the application context and
        // AppPreferences.
        instance.configProcessor = appComponent.masterConfigProcessorProvider.get();
    }

    @Override
    public final void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        instance.serverApi = appComponent.phishingApiProvider.get();
        instance.loginService = appComponent.loginServiceProvider.get();
        instance.appPreferences = appComponent.appPreferencesProvider.get();
    }
}
