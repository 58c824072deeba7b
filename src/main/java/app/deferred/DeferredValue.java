package app.deferred;

/**
 * Gives the value a Deferred has received.
 */
public interface DeferredValue {
    Object get();
}
