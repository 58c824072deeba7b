package app.firebase.instance;

/**
 * Returns the token given at construction on every call, even null.
 */
public final class FixedTokenProvider implements TokenProvider {

   public final String token;

   public FixedTokenProvider(String token) {
      this.token = token;
   }

   @Override
   public final String getToken() {
      return this.token;
   }
}
