/*
 * Dagger factory that builds a new CoreManager on each get call from nine providers: seven passed
 * in and two fixed clocks. Each provider is asked for its value only when get runs, not when the
 * factory is built, so every manager receives whatever instances the providers hand out at that
 * time.
 */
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

public final class CoreManagerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<BackendSettings> settingsProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<StatusListener> listenerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SyncGuard> guardProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<Clock> uptimeClockProvider;
    public final Provider<MetricsStore> metricsProvider;

    /**
     * Argument order must match the CoreManager constructor: wall clock before monotonic clock,
     * metrics last.
     */
    @Override // InstanceSource
    public final Object get() {
        return new CoreManager(this.contextProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.listenerProvider.get(), this.executorProvider.get(), this.guardProvider.get(), this.clockProvider.get(), this.uptimeClockProvider.get(), this.metricsProvider.get());
    }

    /**
     * StatusListenerFactory is assigned to a Provider<StatusListener> field, so it supplies the
     * listener directly; likewise each clock holder instance serves as a Provider<Clock>.
     */
    public CoreManagerFactory(Provider<Context> context, Provider<BackendSettings> settings, Provider<EventStore> store, StatusListenerFactory listener, Provider<Executor> executor, Provider<SyncGuard> guard, Provider<MetricsStore> metrics) {
        // The two clocks are fixed singletons, not constructor arguments. The wall clock is stored
        // as clockProvider and the monotonic clock as uptimeClockProvider.
        WallClockFactory wallClockFactory = WallClockFactory.Holder.INSTANCE;
        MonotonicClockFactory monotonicClockFactory = MonotonicClockFactory.Holder.INSTANCE;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.storeProvider = store;
        this.listenerProvider = listener;
        this.executorProvider = executor;
        this.guardProvider = guard;
        this.clockProvider = wallClockFactory;
        this.uptimeClockProvider = monotonicClockFactory;
        this.metricsProvider = metrics;
    }
}
