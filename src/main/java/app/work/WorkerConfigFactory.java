/*
 * Dagger factory that builds a fresh WorkerConfig on each get call, pulling each dependency from
 * its provider at that moment rather than at construction.
 */
package app.work;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import app.module.StatusListenerFactory;
import javax.inject.Provider;
import app.store.EventStore;
import app.sync.SyncGuard;

public final class WorkerConfigFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> storeProvider;

    public final Provider<StatusListener> listenerProvider;
    public final Provider<SyncGuard> guardProvider;

    @Override // InstanceSource
    public final Object get() {
        return new WorkerConfig(this.executorProvider.get(), this.storeProvider.get(), this.listenerProvider.get(), this.guardProvider.get());
    }

    /**
     * StatusListenerFactory is stored as the Provider<StatusListener>, so the listener comes
     * straight from that factory.
     */
    public WorkerConfigFactory(Provider<Executor> executor, Provider<EventStore> store, StatusListenerFactory listener, Provider<SyncGuard> guard) {
        this.executorProvider = executor;
        this.storeProvider = store;
        this.listenerProvider = listener;
        this.guardProvider = guard;
    }
}
