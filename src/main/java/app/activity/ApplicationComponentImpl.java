/*
 * Builds and holds the app-wide object graph: initialize() gives each provider field a
 * SwitchingProvider whose id picks one case in SwitchingProvider.get(), wrapped in DoubleCheck for
 * shared instances or in SingleCheck for the eight worker factories. The constructor builds no
 * objects; a case runs on the first get() of its field and fetches its dependencies from the other
 * fields at that moment, so construction follows dependency order whatever order initialize()
 * assigns the fields in. The inject methods copy provider results into receivers and the
 * application controller, workerFactoryMap() hands the worker factories to HiltWorkerFactory, and
 * the builder methods pass this component to the retained and service component builders.
 */
package app.activity;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.AdvertisementDao;
import app.data.ManageAdvertisementDao;
import app.data.AppSearchDao;
import app.data.ShortApkFileLogDao;
import app.data.ShortSpyAppCategoryDao;
import app.module.ApplicationModule;
import app.network.NetworkModule;
import app.network.auth.AuthBodyInterceptor;
import app.network.auth.GzipInterceptor;
import app.network.auth.HeaderInterceptor;
import app.network.auth.LegacyAuthInterceptor;
import app.network.auth.CitizenApi;
import app.network.auth.ReportApi;
import app.network.auth.TokenAuthenticator;

import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.services.AlarmReceiver;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.AppDataFetcher;
import com.solvovio.police.phishingeyes.services.CheckApkZipFileWorker;
import com.solvovio.police.phishingeyes.services.LoginService;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;
import com.solvovio.police.phishingeyes.services.NotificationBroadcastReceiver;
import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.ReloadScanAppsWorker;
import com.solvovio.police.phishingeyes.services.ReportTargetWorker;
import com.solvovio.police.phishingeyes.services.ScanAppsWorker;
import com.solvovio.police.phishingeyes.services.SearchAppsWorker;
import com.solvovio.police.phishingeyes.services.SendApkFileWorker;
import com.solvovio.police.phishingeyes.services.SendInstalledAppsWorker;
import com.solvovio.police.phishingeyes.services.SendLogFileWorker;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.services.UserRestoreClient;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider fields are public so FragmentFieldInjector, ServiceFieldInjector and the other
 * component classes in this package read them directly.
 */
public final class ApplicationComponentImpl extends ApplicationComponentBase {
    public final ApplicationModule applicationModule;

    /**
     * Holds the application Context; every case that needs a Context gets it through
     * provideContext on this module.
     */
    public final ApplicationContextModule contextModule;

    public final NetworkModule networkModule;

    public final r4.a_2 persistenceModule;

    /**
     * Same reference as this; the builder methods pass it so subcomponents reuse this component's
     * providers.
     */
    public final ApplicationComponentImpl selfComponent = this;

    /**
     * Built by case 1 and read by cases 0, 2, 3, 5, 7, 11, 13, 21, 27 and 28.
     */
    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<UserRestoreClient> userRestoreClientProvider;

    /**
     * Built by case 2 from the context and the restore client of case 3; read by worker cases 0,
     * 4, 6, 10 and 12 and by cases 5 and 13.
     */
    public Provider<PhishingApi> phishingApiProvider;

    public Provider<Object> checkApkZipFileWorker_AssistedFactoryProvider;

    /**
     * Built by case 5; read by worker cases 4, 7, 8 and 11.
     */
    public Provider<AppDataFetcher> appDataFetcherProvider;

    public Provider<Object> reloadScanAppsWorker_AssistedFactoryProvider;

    public Provider<Object> reportTargetWorker_AssistedFactoryProvider;

    public Provider<Object> scanAppsWorker_AssistedFactoryProvider;

    /**
     * Built by case 9; read by worker case 8 and by the notification receiver injection.
     */
    public Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;

    public Provider<Object> searchAppsWorker_AssistedFactoryProvider;

    public Provider<Object> sendApkFileWorker_AssistedFactoryProvider;

    public Provider<Object> sendInstalledAppsWorker_AssistedFactoryProvider;

    public Provider<Object> sendLogFileWorker_AssistedFactoryProvider;

    public Provider<LoginService> loginServiceProvider;

    public Provider<PermissionManager> permissionManagerProvider;

    public Provider<ThreadPools> threadPoolsProvider;

    /**
     * One database (case 17) backs every DAO provider: ids 16 and 29 to 32 each take their DAO
     * from it.
     */
    public Provider<AppDatabase> appDatabaseProvider;

    public Provider<ShortApkFileLogDao> shortApkFileLogDaoProvider;

    /**
     * One Gson (case 20) is shared by the gzip interceptor (case 22) and both Retrofit instances
     * (cases 19 and 26).
     */
    public Provider<Gson> gsonProvider;

    public Provider<GzipInterceptor> gzipInterceptorProvider;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * One Cache (case 24) is shared by both OkHttp clients, so they write to the same directory
     * and share its 10 MiB limit.
     */
    public Provider<Cache> httpCacheProvider;

    /**
     * The main client (case 21) adds a header interceptor, a token authenticator and the gzip
     * interceptor; the report client (case 27) instead adds two auth interceptors and no
     * authenticator.
     */
    public Provider<OkHttpClient> mainOkHttpClientProvider;

    public Provider<Retrofit> mainRetrofitProvider;

    public Provider<CitizenApi> mainApiServiceProvider;

    public Provider<OkHttpClient> reportOkHttpClientProvider;

    public Provider<Retrofit> reportRetrofitProvider;

    public Provider<ReportApi> reportApiServiceProvider;

    public Provider<MasterConfigProcessor> masterConfigProcessorProvider;

    public Provider<AppSearchDao> appSearchDaoProvider;

    public Provider<ShortSpyAppCategoryDao> shortSpyAppCategoryDaoProvider;

    public Provider<ManageAdvertisementDao> manageAdvertisementDaoProvider;

    public Provider<AdvertisementDao> advertisementDaoProvider;

    /**
     * Only stores the modules and creates providers; nothing touches the context, the database or
     * the network until a provider's first get().
     */
    public ApplicationComponentImpl(
        ApplicationModule applicationModule,
        ApplicationContextModule contextModule,
        r4.a_2 persistenceModule,
        NetworkModule networkModule) {
        this.applicationModule = applicationModule;
        this.contextModule = contextModule;
        this.persistenceModule = persistenceModule;
        this.networkModule = networkModule;

        initialize(applicationModule, contextModule, persistenceModule, networkModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final ApplicationModule applicationModule,
             final ApplicationContextModule contextModule,
             final r4.a_2 persistenceModule,
            final NetworkModule networkModule) {
        // DoubleCheck caches the first result under a lock, so each DoubleCheck field yields one
        // instance for the life of this component.
        this.appPreferencesProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 1));

        // Assignment order is free as long as every field is set before the first get():
        // userRestoreClient (id 3) precedes phishingApi (id 2), which reads it, but nothing runs
        // yet either way.
        this.userRestoreClientProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.phishingApiProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        // Worker factory fields wrap a SwitchingProvider through SingleCheck.provider, with ids 0, 4, 6, 7, 8,
        // 10, 11 and 12; these are the eight entries of workerFactoryMap().
        this.checkApkZipFileWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 0));
        this.appDataFetcherProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        // SingleCheck caches without locking, so threads racing on the first get() may each build
        // and receive a separate factory; later calls get the cached one.
        this.reloadScanAppsWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 4));
        this.reportTargetWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 6));
        this.scanAppsWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 7));
        this.localBroadcastManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.searchAppsWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 8));
        this.sendApkFileWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 10));
        this.sendInstalledAppsWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 11));
        this.sendLogFileWorker_AssistedFactoryProvider =
                SingleCheck.provider(new SwitchingProvider<>(this, 12));
        this.loginServiceProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.permissionManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.threadPoolsProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 15));

        // The database is built lazily: case 17 runs on the first DAO or database get(), not here.
        this.appDatabaseProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.shortApkFileLogDaoProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.gsonProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.mainOkHttpClientProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.mainRetrofitProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        // Trace of mainApiServiceProvider.get(): case 18 runs 19, which runs 20 for Gson and 21
        // for the client; 21 runs 1, 22 (reusing the Gson from 20), 23 and 24.
        this.mainApiServiceProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 18));


        this.gzipInterceptorProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.loggingInterceptorProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.httpCacheProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.reportOkHttpClientProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.reportRetrofitProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        // The report chain mirrors it: 25 runs 26, which runs 20 and 27; 27 runs 1, 23 and 24, so
        // both chains share the same Gson and Cache.
        this.reportApiServiceProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 25));

        // Case 28 needs only the context and AppPreferences; ServiceFieldInjector reads it for
        // GruVoiceService.
        this.masterConfigProcessorProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.appSearchDaoProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        this.shortSpyAppCategoryDaoProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        this.manageAdvertisementDaoProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        this.advertisementDaoProvider =
                DoubleCheck.provider(new SwitchingProvider<>(this, 32));
    }


    /**
     * Injects the alarm receiver through injectAlarmReceiver, which sets only loginService.
     */
    @Override
    public final void handleAlarm(AlarmReceiver receiver) {
          ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        injectAlarmReceiver(receiver);
    }

    /**
     * Sets permissionManager, loginService, preferences and localBroadcastManager; all four come
     * from DoubleCheck providers, so injecting twice hands the receiver the same objects.
     */
    @Override
    public final void attachReceiver(NotificationBroadcastReceiver injectedReceiver) {
        injectNotificationBroadcastReceiver(injectedReceiver);
    }

    /**
     * HiltApplicationBase.onCreate() calls this before super.onCreate(), guarded by its injected
     * flag.
     */
    @Override
    public final void injectApplicationController(ApplicationController controller) {
        injectApplicationController2(controller);
    }

    /* just a method to perform the field injection */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
        // The first call builds LoginService (case 13), which pulls in AppPreferences and
        // PhishingApi if no earlier get() has built them.
        instance.loginService = loginServiceProvider.get();
        return instance;
    }

    /* just a method to perform the field injection */
    private ApplicationController injectApplicationController2(ApplicationController instance) {
        // The worker factory is rebuilt from workerFactoryMap() on every injection and holds the eight
        // worker providers.
        instance.workerFactory = workerFactory();
        return instance;
    }

    /* just a method to perform the field injection */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(NotificationBroadcastReceiver instance) {
        // These gets run in order, so on a cold component PermissionManager is built before
        // LoginService and its dependencies.
        instance.permissionManager = permissionManagerProvider.get();
        instance.loginService = loginServiceProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.localBroadcastManager = localBroadcastManagerProvider.get();
        return instance;
    }

    /* builds the worker factory from the worker map */
    private HiltWorkerFactory workerFactory() {
        // HiltWorkerFactory looks up the worker class name that WorkManager passes to
        // createWorker; a name missing from the map gives null instead of a worker.
        return new HiltWorkerFactory(
                workerFactoryMap());
    }

    /* maps worker class names to their factory providers */
    private Map workerFactoryMap() {

        // 8 equals the number of builder.put calls below; keep the two in step when adding or
        // removing a worker.
        r4.a_2.A(8, "expectedSize");
        // MapBuilder fills a map presized for the expected count; a duplicate key would replace
        // the earlier provider rather than fail.
        MapBuilder builder =
                MapBuilder.newMapBuilder(8);
        // Each key must equal the worker class's fully qualified name exactly; renaming or moving
        // a worker without updating its key leaves that worker without a factory.
        builder.put(
                "com.solvovio.police.phishingeyes.services.CheckApkZipFileWorker", this.checkApkZipFileWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.ReloadScanAppsWorker", this.reloadScanAppsWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.ReportTargetWorker", this.reportTargetWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.ScanAppsWorker", this.scanAppsWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.SearchAppsWorker", this.searchAppsWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.SendApkFileWorker", this.sendApkFileWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.SendInstalledAppsWorker", this.sendInstalledAppsWorker_AssistedFactoryProvider);
        builder.put(
                "com.solvovio.police.phishingeyes.services.SendLogFileWorker", this.sendLogFileWorker_AssistedFactoryProvider);
        return builder.build();

    }

    @Override
    public final ActivityRetainedCBuilder retainedComponentBuilder() {
        // Retained and service builders both return a new ActivityRetainedCBuilder over this
        // component on each call.
        return new ActivityRetainedCBuilder(selfComponent);
    }

    /**
     * Returns an empty set on every call, so this component contributes no value for this Hilt
     * flag.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ServiceCBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(selfComponent);
    }

    /**
     * One class serves all 33 bindings: the switchId chosen in initialize() picks the case, and
     * the component reference lets each case fetch its dependencies from the other provider fields
     * when get() runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl applicationComponent;

        /**
         * Valid ids run from 0 to 32, each given to exactly one field; an id without a case
         * reaches the default branch.
         */
        public final int switchId;

        public SwitchingProvider(ApplicationComponentImpl applicationComponent, int switchId) {
            this.applicationComponent = applicationComponent;
            this.switchId = switchId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Caching comes from the DoubleCheck or SingleCheck wrapper, not from the cases:
            // called directly, a case that uses new builds a fresh object each time.
            switch (switchId) {
                case 0:

                    // Worker cases return a factory, not a worker. Each call to create() builds a new
                    // worker and reads its dependencies from the providers at that moment, never
                    // when the factory was made.
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new CheckApkZipFileWorker(appContext, params,
                                    applicationComponent.appPreferencesProvider.get(),
                                    applicationComponent.phishingApiProvider.get());
                        }
                    };

                // checkNotNullFromProvides throws NullPointerException if provideContext or
                // getInstance returns null, so a null never gets cached.
                case 1: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppPreferences preferences = AppPreferences.getInstance(context);
                    Preconditions.checkNotNullFromProvides(preferences);
                    return (T) preferences;
                }

                // Getting the restore client runs case 3 first if it has not run yet, and case 3
                // in turn needs AppPreferences.
                case 2: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    applicationComponent.appPreferencesProvider.get();
                    UserRestoreClient restoreClient = applicationComponent.userRestoreClientProvider.get();
                    return (T) new PhishingApi(context, restoreClient);
                }

                // UserRestoreClient needs the context and AppPreferences, so case 1 always runs
                // before this case returns.
                case 3: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppPreferences preferences = applicationComponent.appPreferencesProvider.get();
                    return (T) new UserRestoreClient(context, preferences);
                }

                // ReloadScanAppsWorker takes PhishingApi and AppDataFetcher; on a cold component
                // its first create() runs case 5, which runs cases 1 and 2.
                case 4:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new ReloadScanAppsWorker(appContext, params,
                                    applicationComponent.phishingApiProvider.get(),
                                    applicationComponent.appDataFetcherProvider.get());
                        }
                    };

                // Builds AppDataFetcher once for the component; the four worker factories that use
                // it (4, 7, 8, 11) share this instance.
                case 5: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppPreferences preferences = applicationComponent.appPreferencesProvider.get();
                    PhishingApi api = applicationComponent.phishingApiProvider.get();
                    // AppDataFetcher needs both AppPreferences (case 1) and PhishingApi (case 2).
                    return (T) new AppDataFetcher(context, preferences, api);
                }

                // ReportTargetWorker, SendApkFileWorker and SendLogFileWorker (cases 6, 10 and 12)
                // each take only PhishingApi.
                case 6:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new ReportTargetWorker(appContext, params,
                                    applicationComponent.phishingApiProvider.get());
                        }
                    };

                case 7:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new ScanAppsWorker(appContext, params,
                                    applicationComponent.appPreferencesProvider.get(),
                                    applicationComponent.appDataFetcherProvider.get());
                        }
                    };


                // SearchAppsWorker is the only worker that needs the LocalBroadcastManager of case
                // 9.
                case 8:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new SearchAppsWorker(appContext, params,
                                    applicationComponent.appDataFetcherProvider.get(),
                                    applicationComponent.localBroadcastManagerProvider.get());
                        }
                    };
                // LocalBroadcastManager.getInstance keeps one manager per process, so this is the
                // same manager any other getInstance caller gets.
                case 9: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
                    Preconditions.checkNotNullFromProvides(broadcastManager);
                    return (T) broadcastManager;
                }


                case 10:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new SendApkFileWorker(appContext, params,
                                    applicationComponent.phishingApiProvider.get());
                        }
                    };

                case 11:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new SendInstalledAppsWorker(appContext, params,
                                    applicationComponent.appPreferencesProvider.get(),
                                    applicationComponent.appDataFetcherProvider.get());
                        }
                    };

                case 12:

                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context appContext, WorkerParameters params) {
                            return new SendLogFileWorker(appContext, params,
                                    applicationComponent.phishingApiProvider.get());
                        }
                    };

                // LoginService gets the same AppPreferences and PhishingApi that the workers and
                // services receive.
                case 13: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppPreferences preferences = applicationComponent.appPreferencesProvider.get();
                    PhishingApi api = applicationComponent.phishingApiProvider.get();
                    return (T) new LoginService(context, preferences, api);
                }

                case 14: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // lazily created shared instance
                    if (PermissionManager.instance == null) {
                        // The static field is checked and set inside the DoubleCheck's first-call
                        // lock for this provider; an instance already stored there is reused
                        // rather than replaced.
                        PermissionManager.instance = new PermissionManager(context);
                    }
                    PermissionManager permissionManager = PermissionManager.instance;
                    Preconditions.checkNotNullFromProvides(permissionManager);
                    return (T) permissionManager;
                }

                // Needs no context; whatever ThreadPools.getInstance returns is cached by the
                // DoubleCheck for this component.
                case 15: {
                    ThreadPools threadPools = ThreadPools.getInstance();
                    Preconditions.checkNotNullFromProvides(threadPools);
                    return (T) threadPools;
                }


                // Reads the database through its provider, so the first DAO request also builds
                // the database via case 17.
                case 16: {
                    AppDatabase database = applicationComponent.appDatabaseProvider.get();
                    ShortApkFileLogDao dao = database.shortApkFileLogDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return (T) dao;
                }

                case 17: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppDatabase database = AppDatabase.getInstance(context);
                    Preconditions.checkNotNullFromProvides(database);
                    return (T) database;
                }

                case 18: {
                    Retrofit retrofit = applicationComponent.mainRetrofitProvider.get();
                    // CitizenApi is built from the main Retrofit instance, so it takes that
                    // instance's base URL and client.
                    CitizenApi api = retrofit.create(CitizenApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }

                // Builds the main Retrofit: Gson converter, RxJava 3 call adapter, the main base
                // URL from NetworkModule and the main OkHttp client of case 21.
                case 19: {
                    Gson gson = applicationComponent.gsonProvider.get();
                    OkHttpClient client = applicationComponent.mainOkHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // A null gson throws NullPointerException here, before any converter is added;
                    // a null client throws the same way further down, before builder.build() runs.
                    if (gson == null) {
                        throw new NullPointerException("gson == null");
                    }
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    // RxJava3CallAdapterFactory.create() makes synchronous calls, so a request
                    // runs on whichever scheduler the caller subscribes on.
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                    // Retrofit rejects a base URL whose path does not end in '/' with
                    // IllegalArgumentException, raised here when the provider first runs.
                    builder.baseUrl(NetworkModule.mainBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule)));
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    return (T) builder.build();
                }

                // new GsonBuilder().create() has default settings: no custom type adapters, and
                // null fields are left out when serializing.
                case 20:
                    return (T) new GsonBuilder().create();

                // HeaderInterceptor and TokenAuthenticator each get the shared AppPreferences from
                // case 1; they are new objects each time this case runs, which the DoubleCheck
                // limits to once.
                case 21: {
                    HeaderInterceptor headerInterceptor =
                            new HeaderInterceptor(applicationComponent.appPreferencesProvider.get());
                    GzipInterceptor gzipInterceptor = applicationComponent.gzipInterceptorProvider.get();
                    TokenAuthenticator authenticator =
                            new TokenAuthenticator(applicationComponent.appPreferencesProvider.get());
                    applicationComponent.loggingInterceptorProvider.get();
                    Cache cache = applicationComponent.httpCacheProvider.get();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Each timeout is 30 s.
                    builder.connectTimeout(30, unit);
                    builder.readTimeout(30, unit);
                    builder.writeTimeout(30, unit);
                    // true is also OkHttp's default, so connection failures are still retried
                    // silently.
                    builder.retryOnConnectionFailure(true);
                    // builder.interceptors() keeps the order of the add calls: header first, then gzip; insert
                    // new interceptors with that order in mind.
                    builder.addInterceptor(headerInterceptor);
                    // OkHttp asks the authenticator for a new request when a response comes back
                    // 401; a null return hands the 401 to the caller.
                    builder.authenticator(authenticator);
                    // Both are application interceptors: each runs once per call, above the cache
                    // and the retry layer, so a request the authenticator returns does not pass
                    // through them again.
                    builder.addInterceptor(gzipInterceptor);
                    // Same Cache instance as the report client, taken from the DoubleCheck of case
                    // 24.
                    builder.cache(cache);
                    return (T) builder.build();
                }

                case 22:

                    return (T) new GzipInterceptor(
                                    applicationComponent.gsonProvider.get());

                case 23: {
                    HttpLoggingInterceptor.Logger logger = message -> timber.log.Timber.d(message);
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
                    // HEADERS logs request and response lines with their headers but no bodies.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                    return (T) interceptor;
                }


                // Uses the application context's cache directory, which Android may clear when
                // storage runs low.
                case 24: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    File cacheDir = context.getCacheDir();
                    // 10485760 = 10 × 1024 × 1024 bytes, a 10 MiB limit; the cache files go
                    // straight into the app cache directory, not a subfolder.
                    return (T) new Cache(cacheDir, 10485760);
                }

                // ReportApi comes from the report Retrofit (case 26), so it uses the report base
                // URL and the report client.
                case 25: {
                    Retrofit retrofit = applicationComponent.reportRetrofitProvider.get();
                    ReportApi api = retrofit.create(ReportApi.class);
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }

                // Same as case 19 but with the report base URL and the report client of case 27;
                // the two differ only in those two inputs.
                case 26: {
                    Gson gson = applicationComponent.gsonProvider.get();
                    OkHttpClient client = applicationComponent.reportOkHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    if (gson == null) {
                        throw new NullPointerException("gson == null");
                    }
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
                    builder.baseUrl(NetworkModule.reportBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule)));
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    return (T) builder.build();
                }

                // Report client: same timeouts, retry flag and shared cache as case 21, but no
                // authenticator and no gzip interceptor, so 401 responses go straight to the
                // caller.
                case 27: {
                    AuthBodyInterceptor authBodyInterceptor =
                            new AuthBodyInterceptor(applicationComponent.appPreferencesProvider.get());
                    LegacyAuthInterceptor legacyAuthInterceptor =
                            new LegacyAuthInterceptor(applicationComponent.appPreferencesProvider.get());
                    applicationComponent.loggingInterceptorProvider.get();
                    Cache cache = applicationComponent.httpCacheProvider.get();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Each timeout is 30 s.
                    builder.connectTimeout(30, unit);
                    builder.readTimeout(30, unit);
                    builder.writeTimeout(30, unit);
                    builder.retryOnConnectionFailure(true);
                    // authBodyInterceptor is added first, so it sees the request before
                    // legacyAuthInterceptor does.
                    builder.addInterceptor(authBodyInterceptor);
                    builder.addInterceptor(legacyAuthInterceptor);
                    builder.cache(cache);
                    return (T) builder.build();
                }

                case 28: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                    Preconditions.checkNotNullFromProvides(context);
                    AppPreferences preferences = applicationComponent.appPreferencesProvider.get();
                    return (T) new MasterConfigProcessor(context, preferences);
                }

                // Cases 29 to 32 each take a different DAO from the one database of case 17; a
                // null DAO throws NullPointerException.
                case 29: {
                    AppDatabase database = applicationComponent.appDatabaseProvider.get();
                    AppSearchDao dao = database.appSearchDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return (T) dao;
                }

                case 30: {
                    AppDatabase database = applicationComponent.appDatabaseProvider.get();
                    ShortSpyAppCategoryDao dao = database.shortSpyAppCategoryDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return (T) dao;
                }

                case 31: {
                    AppDatabase database = applicationComponent.appDatabaseProvider.get();
                    ManageAdvertisementDao dao = database.manageAdvertisementDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return (T) dao;
                }

                case 32: {
                    AppDatabase database = applicationComponent.appDatabaseProvider.get();
                    AdvertisementDao dao = database.adContentsDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return (T) dao;
                }

                // Reached only by an id outside 0 to 32; the AssertionError carries the bad id.
                default:
                    throw new AssertionError(switchId);
            }
        }
    }
}
