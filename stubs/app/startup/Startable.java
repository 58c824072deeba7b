package app.startup;

/*
 * Stand-in for the component a library copy (ActionHandler's deferred role) starts once it is
 * available.
 */
public interface Startable {
    void start();
}
