package app.work;

import android.content.Context;

import java.util.concurrent.Executor;

import app.backend.BackendSettings;
import app.store.EventStore;
import app.store.MetricsStore;
import app.sync.SyncGuard;
import app.time.Clock;

/*
 * Stand-in for datatransport's Uploader (transport-runtime internals the library copies in app.work
 * call): holds what CoreManagerFactory builds it from; the copies read its event store and clock.
 */
public final class CoreManager {
    public final EventStore eventStore;
    public final Clock clock;

    public CoreManager(Context context, BackendSettings backends, EventStore eventStore, StatusListener listener, Executor executor,
                       SyncGuard guard, Clock clock, Clock uptimeClock, MetricsStore metrics) {
        // Keeps only the event store and clock; the library's Uploader keeps every argument.
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
