package app.work;

import android.content.Context;

import java.util.concurrent.Executor;

import app.backend.BackendSettings;
import dagger.internal.Factory;
import app.module.StatusListenerFactory;
import javax.inject.Provider;
import app.store.EventStore;
import app.store.MetricsStore;
import app.sync.SyncGuard;
import app.time.Clock;
import app.time.MonotonicClockFactory;
import app.time.WallClockFactory;

/**
 * Builds a new CoreManager on every get(); nothing is cached here.
 */
public final class CoreManagerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<BackendSettings> settingsProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<StatusListener> configProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SyncGuard> authProvider;
    public final Provider<Clock> backoffProvider;
    public final Provider<Clock> timeoutProvider;
    public final Provider<MetricsStore> loggerProvider;

    @Override // InstanceSource
    public final Object get() {
        // Arguments follow CoreManager's constructor order. The two Clock sources share a type, so
        // swapping them still compiles.
        return new CoreManager(this.contextProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.executorProvider.get(), this.authProvider.get(), this.backoffProvider.get(), this.timeoutProvider.get(), this.loggerProvider.get());
    }

    public CoreManagerFactory(Provider<Context> context, Provider<BackendSettings> settings, Provider<EventStore> store, StatusListenerFactory config, Provider<Executor> executor, Provider<SyncGuard> auth, Provider<MetricsStore> logger) {
        // The two clocks are fixed singletons, not constructor arguments. The wall clock is stored
        // as backoffProvider and the monotonic clock as timeoutProvider.
        WallClockFactory backoffFactory = WallClockFactory.Holder.INSTANCE;
        MonotonicClockFactory timeoutFactory = MonotonicClockFactory.Holder.INSTANCE;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.storeProvider = store;
        // The StatusListenerFactory itself serves as the StatusListener source.
        this.configProvider = config;
        this.executorProvider = executor;
        this.authProvider = auth;
        this.backoffProvider = backoffFactory;
        this.timeoutProvider = timeoutFactory;
        this.loggerProvider = logger;
    }
}
