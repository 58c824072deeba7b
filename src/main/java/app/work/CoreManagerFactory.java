package app.work;

import android.content.Context;

import java.util.concurrent.Executor;

import app.backend.BackendSettings;
import app.inject.InstanceFactory;
import app.module.StatusListenerFactory;
import app.provider.InstanceSource;
import app.store.EventStore;
import app.store.MetricsStore;
import app.sync.SyncGuard;
import app.time.Clock;
import app.time.MonotonicClockFactory;
import app.time.WallClockFactory;

/**
 * Builds a new CoreManager on every get(); nothing is cached here.
 */
public final class CoreManagerFactory implements InstanceFactory {
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<BackendSettings> settingsProvider;
    public final InstanceSource<EventStore> storeProvider;
    public final InstanceSource<StatusListener> configProvider;
    public final InstanceSource<Executor> executorProvider;
    public final InstanceSource<SyncGuard> authProvider;
    public final InstanceSource<Clock> backoffProvider;
    public final InstanceSource<Clock> timeoutProvider;
    public final InstanceSource<MetricsStore> loggerProvider;

    @Override // InstanceSource
    public final Object get() {
        // Arguments follow CoreManager's constructor order. The two Clock sources share a type, so
        // swapping them still compiles.
        return new CoreManager(this.contextProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.executorProvider.get(), this.authProvider.get(), this.backoffProvider.get(), this.timeoutProvider.get(), this.loggerProvider.get());
    }

    public CoreManagerFactory(InstanceSource<Context> context, InstanceSource<BackendSettings> settings, InstanceSource<EventStore> store, StatusListenerFactory config, InstanceSource<Executor> executor, InstanceSource<SyncGuard> auth, InstanceSource<MetricsStore> logger) {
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
