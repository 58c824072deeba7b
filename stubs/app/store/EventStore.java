package app.store;

import app.model.EventContext;

/*
 * Stand-in for datatransport's EventStore (transport-runtime internals the library copies in app.work
 * call): the events waiting to be sent, per context.
 */
public interface EventStore {
    /** recordFailure */
    void markFailed(Iterable events);

    void recordNextCallTime(long timestampMs, EventContext context);

    /** loadBatch */
    Iterable loadEvents(EventContext context);
}
