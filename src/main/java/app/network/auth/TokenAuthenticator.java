package app.network.auth;

import com.google.firebase.auth.FirebaseUser;

import bridedex.AuthTokenFetcher;

import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.net.HttpURLConnection;

import logging.AppLogger;

/**
 * Retries a request once the server answers 401, using a freshly fetched Firebase token.
 */
public final class TokenAuthenticator implements Authenticator {

   public final AppPreferences session;

   public TokenAuthenticator(AppPreferences session) {
      this.session = session;
   }

   @Override
   public final Request authenticate(Route route, Response response) {
      int code = response.code();
      // Returns null, meaning no retry request, for any code but 401.
      if (code != HttpURLConnection.HTTP_UNAUTHORIZED) {
         AppLogger.log.info("Ignore response code=%d", code);
         return null;
      }
      // A request that was already retried with a fresh token is not retried again.
      if (response.priorResponse() != null) {
         return null;
      }

      FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
      if (firebaseUser == null) {
         AppLogger.log.info("Firebase User not found");
         return null;
      }

      String newToken = AuthTokenFetcher.fetchAuthToken(firebaseUser);
      // With no usable token there is nothing to retry with.
      if (newToken == null || newToken.isEmpty()) {
         return null;
      }

      AppLogger.log.debug("fuid:%s", firebaseUser.getUid());

      session.preferences.edit().putString("login_token", newToken).apply();
      // The uid is stored next to the token so later requests built by the header interceptor
      // carry the refreshed pair.
      session.setLoginUid(firebaseUser.getUid());

      Request request = response.request();

      // The retry copies the original request and overrides only the secret id, uid and token
      // headers.
      Request.Builder builder = new Request.Builder(request);
      builder.header("X-Client-SecretId", session.getSecretId());
      builder.header("X-Client-Fuid", firebaseUser.getUid());
      builder.header("Authorization", newToken);
      return builder.build();
   }
}
