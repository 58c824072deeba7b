package app.backend;

/*
 * Stand-in for datatransport's BackendRegistry (transport-runtime internals the library copies in
 * app.work call); only passed along.
 */
public interface BackendSettings {
}
