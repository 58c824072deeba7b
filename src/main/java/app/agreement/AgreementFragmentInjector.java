package app.agreement;

/**
 * Injects the dependencies of an {@link AgreementFragment}.
 */
public interface AgreementFragmentInjector {
  /**
   * Receives the fragment whose dependencies are to be set.
   */
  void injectAgreementFragment(AgreementFragment instance);
}
