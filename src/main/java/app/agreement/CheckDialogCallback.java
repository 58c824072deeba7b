/*
 * Fragment-component entry point that DialogPresenter casts its component to when it injects.
 */
package app.agreement;

/**
 * Injects the dependencies of an {@link AppSearchFragment}.
 */
public interface CheckDialogCallback {
    void injectAppSearchFragment(AppSearchFragment fragment);
}
