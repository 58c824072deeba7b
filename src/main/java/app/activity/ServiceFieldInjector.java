package app.activity;

import com.solvovio.police.phishingeyes.services.GruVoiceService;
import com.solvovio.police.phishingeyes.services.MyFirebaseMessagingService;

/**
 * Assigns service fields from appComponent providers; run it before the service reads any of these
 * fields.
 */
public final class ServiceFieldInjector extends ServiceComponentBase {
  public final ApplicationComponentImpl appComponent;

  public ServiceFieldInjector(ApplicationComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

    /**
     * apiClient and preferences come from the same providers the Firebase service uses.
     */
    @Override
    public final void injectGruVoiceService(GruVoiceService instance) {
        instance.apiClient = appComponent.sessionProvider.get();
        instance.preferences = appComponent.appRepositoryProvider.get();
        instance.fetcher = appComponent.dataSourceProvider.get();
        instance.configProcessor = appComponent.phishingNotifierProvider.get();
    }

    @Override
    public final void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        instance.serverApi = appComponent.sessionProvider.get();
        instance.loginService = appComponent.alarmSchedulerProvider.get();
        instance.appPreferences = appComponent.appRepositoryProvider.get();
    }
}
