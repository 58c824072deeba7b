/*
 * Immutable holder grouping the executor, event store, status listener and sync guard a worker
 * needs; it only keeps the references passed in.
 */
package app.work;

import java.util.concurrent.Executor;

import app.store.EventStore;
import app.sync.SyncGuard;

public final class WorkerConfig {
    public final Executor executor;

    public final EventStore store;

    public final StatusListener listener;

    public final SyncGuard guard;

    public WorkerConfig(Executor executor, EventStore store, StatusListener listener, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.listener = listener;
        this.guard = guard;
    }
}
