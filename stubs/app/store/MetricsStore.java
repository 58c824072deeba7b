package app.store;

/*
 * Stand-in for datatransport's ClientHealthMetricsStore (transport-runtime internals the library copies
 * in app.work call); only passed along.
 */
public interface MetricsStore {
}
