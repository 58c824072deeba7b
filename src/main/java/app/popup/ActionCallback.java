/*
 * One-method callback that a splash dialog invokes when the user confirms it.
 */
package app.popup;

/**
 * Runs when the user confirms a splash dialog.
 */
public interface ActionCallback {
    void onAction();
}
