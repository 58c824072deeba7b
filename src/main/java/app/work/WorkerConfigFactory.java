package app.work;

import java.util.concurrent.Executor;

import app.inject.InstanceFactory;
import app.module.StatusListenerFactory;
import app.provider.InstanceSource;
import app.store.EventStore;
import app.sync.SyncGuard;

/**
 * Creates a new WorkerConfig on each get(), asking every source again each time.
 */
public final class WorkerConfigFactory implements InstanceFactory {
    public final InstanceSource<Executor> executorProvider;
    public final InstanceSource<EventStore> storeProvider;

    public final InstanceSource<StatusListener> listenerProvider;
    public final InstanceSource<SyncGuard> schedulerProvider;

    @Override // InstanceSource
    public final Object get() {
        return new WorkerConfig(this.executorProvider.get(), this.storeProvider.get(), this.listenerProvider.get(), this.schedulerProvider.get());
    }

    public WorkerConfigFactory(InstanceSource<Executor> executor, InstanceSource<EventStore> store, StatusListenerFactory listener, InstanceSource<SyncGuard> scheduler) {
        this.executorProvider = executor;
        this.storeProvider = store;
        // The StatusListenerFactory itself serves as the listener source.
        this.listenerProvider = listener;
        this.schedulerProvider = scheduler;
    }
}
