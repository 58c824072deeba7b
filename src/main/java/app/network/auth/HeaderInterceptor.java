package app.network.auth;

import com.solvovio.police.phishingeyes.services.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets fixed client headers plus the session's secret id, uid and token on every request.
 */
public final class HeaderInterceptor implements Interceptor {
    public final AppPreferences session;

    public HeaderInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = new Request.Builder(original);
        requestBuilder.header("Accept", "*/*");
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("X-Client-Type", "CitizenKonan");
        requestBuilder.header("X-Client-Version", "1.1.175_175");
        requestBuilder.header("X-Client-Platform", "android");
        requestBuilder.header("X-Client-SecretId", session.getSecretId());
        requestBuilder.header("X-Client-Fuid", session.getLoginUid());
        // A missing token is sent as an empty Authorization value.
        requestBuilder.header("Authorization", session.preferences.getString("login_token", ""));

        // A tag stored under Object.class is copied into the "req" header. A non-String tag there
        // throws ClassCastException.
        String tag = (String) original.tag(Object.class);
        if (tag != null) {
            requestBuilder.header("req", tag);
        }

        return chain.proceed(requestBuilder.build());
    }
}
