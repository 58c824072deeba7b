package app.network.auth;

import com.google.firebase.auth.FirebaseUser;

import bridedex.AuthTokenFetcher;

import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import kotlin.io.CloseableKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

/**
 * Detects Firebase auth failures reported inside a JSON reply body, stores a fresh token, and
 * retries once with fuid and ftoken merged into the request body.
 */
public final class LegacyAuthInterceptor implements Interceptor {

    public final AppPreferences session;

    public LegacyAuthInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        AppLogger.log.debug("LegacyApiAuth -> authenticate()");

        Request request = chain.request();
        // The request always goes out first. A refresh happens only after the reply has been read.
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        // Read the entire response body
        BufferedSource source = responseBody.source();

        String responseBodyString;
        try {
            MediaType types = responseBody.contentType();
            Charset charset;
            if (types == null || (charset = types.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            // Reading the whole body consumes the source. That is why every return path below
            // rebuilds the body from this string.
            responseBodyString = source.readString(Util.readBomAsCharset(source, charset));
        } catch (Throwable e2) {
            try {
                throw e2;
            } finally {
                CloseableKt.closeFinally(source, e2);
            }
        }
        CloseableKt.closeFinally(source, null);

        try {
            JSONObject jsonResponse = new JSONObject(responseBodyString);
            // A missing "state" or "msg" throws JSONException, which returns the reply unchanged.
            int statusCode = jsonResponse.getInt("state");
            String rawMessage = jsonResponse.getString("msg");
            // Lowercased so the phrase checks below ignore case.
            String message = rawMessage.toLowerCase();

            AppLogger.log.debug("state=%d message=%s", statusCode, message);

            // A state of 0 is never treated as an auth failure, whatever the message says.
            boolean isFirebaseError = statusCode != 0 && (
                    message.contains("firebase authentication failed") ||
                            message.contains("firebase account must be not empty") ||
                            message.contains("failed to parse firebase id token")
            );

            if (!isFirebaseError) {
                AppLogger.log.info("Response does not have firebase related error");
                Response.Builder newResponse = new Response.Builder(response);
                MediaType mediaType = responseBody.contentType();
                newResponse.body(ResponseBody.create(responseBodyString, mediaType));
                return newResponse.build();
            }

            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            // Without a signed-in user, or without a new token, the original reply is passed back
            // unchanged.
            if (firebaseUser == null) {
                AppLogger.log.info("Firebase User not found");

                Response.Builder newResponse = new Response.Builder(response);
                MediaType mediaType = responseBody.contentType();
                newResponse.body(ResponseBody.create(responseBodyString, mediaType));

                return newResponse.build();
            }

            String newToken = AuthTokenFetcher.fetchAuthToken(firebaseUser);
            if (newToken == null || newToken.isEmpty()) {
                Response.Builder newResponse = new Response.Builder(response);
                MediaType mediaType = responseBody.contentType();
                newResponse.body(ResponseBody.create(responseBodyString, mediaType));

                return newResponse.build();
            }

            AppLogger.log.debug("fuid:%s", firebaseUser.getUid());

            // Update the session with the new token
            session.preferences.edit().putString("login_token", newToken).apply();
            // The token and uid are saved before the retry, so they persist even if the rebuild
            // below fails.
            session.setLoginUid(firebaseUser.getUid());

            // Create a new request with the updated token
            RequestBody requestBody = request.body();

            // Extract existing request data
            String existingBody;
            try {
                Buffer buffer = new Buffer();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    existingBody = buffer.readUtf8();
                } else {
                    existingBody = "";
                }
            } catch (IOException e2) {
                existingBody = "";
            }

            // An empty or failed body read yields "", which JSONObject rejects. The original reply
            // is then returned, although the new token is already stored.
            JSONObject requestJson = new JSONObject(existingBody);

            // Add the new token and uid to the request
            requestJson.put("fuid", firebaseUser.getUid());
            requestJson.put("ftoken", newToken);

            // Create a new request body
            // The body now carries the new token, so only the fact of the rebuild is logged.
            AppLogger.log.debug("Authenticator -> rebuild body");
            RequestBody updatedRequestBody = RequestBody.create(requestJson.toString(), MediaType.get("application/json"));

            // Build a new request with the updated body
            Request.Builder requestBuilder = new Request.Builder(request);
            // The retry is always sent as POST, whatever method the original used.
            requestBuilder.method("POST", updatedRequestBody);

            // Retry the request with the new token
            return chain.proceed(requestBuilder.build());
        } catch (JSONException e) {
            AppLogger.log.warn("Failed to parse response", e);

            Response.Builder newResponse = new Response.Builder(response);
            MediaType mediaType = responseBody.contentType();
            newResponse.body(ResponseBody.create(responseBodyString, mediaType));
            return newResponse.build();
        }
    }
}
