/*
 * One-method callback for the end of a step; MultiTaskCallback implements it.
 */
package app.util;

/**
 * Told once a step is done (e.g. a confirm dialog was answered).
 */
public interface Notifier {
    void onFinished();
}
