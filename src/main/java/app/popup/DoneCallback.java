/*
 * One-method callback that a chained task invokes after one of its steps finishes.
 */
package app.popup;

/**
 * Called once when a step of a chained task has finished.
 */
public interface DoneCallback {
    void onDone();
}
