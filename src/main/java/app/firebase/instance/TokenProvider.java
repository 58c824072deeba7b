package app.firebase.instance;

/**
 * Supplies a single token string to callers.
 */
@Deprecated
public interface TokenProvider {

   String getToken();
}
