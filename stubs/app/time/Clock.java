package app.time;

/*
 * Stand-in for datatransport's Clock (transport-runtime internals the library copies in app.work call).
 */
public interface Clock {
    /** getTime, in milliseconds */
    long now();
}
