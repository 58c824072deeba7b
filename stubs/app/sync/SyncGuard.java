package app.sync;

/*
 * Stand-in for datatransport's SynchronizationGuard (transport-runtime internals the library copies in
 * app.work call): its critical-section task type.
 */
public interface SyncGuard {
    /** CriticalSection */
    interface Task {
        /** execute */
        Object run();
    }
}
