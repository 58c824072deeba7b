package app.network.auth;

import com.solvovio.police.phishingeyes.services.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the stored uid and token as fuid and ftoken to each JSON request body and sends it as POST.
 */
public final class AuthBodyInterceptor implements Interceptor {
    public final AppPreferences session;

    public AuthBodyInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = new Request.Builder(original);
        requestBuilder.header("Accept", "*/*");
        requestBuilder.header("Content-Type", "application/json");

        try {
            RequestBody requestBody = original.body();
            boolean hasRequestBody = requestBody != null;

            String requestBodyToString;
            try {
                Buffer buffer = new Buffer();
                if (hasRequestBody) {
                    requestBody.writeTo(buffer);
                    requestBodyToString = buffer.readUtf8();
                } else {
                    requestBodyToString = "";
                }
            } catch (IOException e) {
                requestBodyToString = "";
            }

            // An empty or non-JSON body throws here. The request then goes out with only the two
            // headers changed and its original method and body.
            JSONObject json = new JSONObject(requestBodyToString);

            json.put("fuid", session.getLoginUid());
            // A missing token is sent as an empty string, not left out.
            String token = session.preferences.getString("login_token", "");
            json.put("ftoken", token);

            AppLogger.log.debug("Update auth for request body: %s", json.toString());
            String modifiedRequestBodyString = json.toString();

            requestBuilder.method("POST", RequestBody.create(modifiedRequestBodyString, MediaType.get("application/json")));
        } catch (JSONException e) {
            AppLogger.log.warn("Failed to reconstruct request body", e);
        }

        return chain.proceed(requestBuilder.build());
    }
}
