package app.model;

/*
 * Stand-in for datatransport's TransportContext (transport-runtime internals the library copies in
 * app.work call): the backend and priority a batch of events goes to.
 */
public final class EventContext {
    public final String backendName;
    public final int priority;

    public EventContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
