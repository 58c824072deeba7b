package app.deferred;

/**
 * A value that may arrive later; handlers get it once it is there.
 */
public interface Deferred {
    interface Handler {
        void handle(DeferredValue value);
    }
}
