/*
 * Declares the single injection callback, which takes no activity argument.
 */
package app.agreement;

/**
 * Injects the agreement activity, which has no injected fields.
 */
public interface AgreementEntryPoint {
    void onInjectionComplete();
}
