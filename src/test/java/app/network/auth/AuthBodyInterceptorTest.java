/*
 * Sends one ads-click request through Retrofit to a LocalServer that records it and answers with a
 * fixed success body. The OkHttp client carries AuthBodyInterceptor, added with addInterceptor, so
 * it sees the body after Gson has already serialised it. The recorded JSON must carry the stored
 * uid and token as fuid and ftoken and keep the request's req and data. The reply must still parse
 * into AdsClickResponse.
 */
package app.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvovio.police.phishingeyes.model.request.AdsClickRequest;
import com.solvovio.police.phishingeyes.model.request.AdsClickRequestBody;
import com.solvovio.police.phishingeyes.model.response.AdsClickResponse;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthBodyInterceptorTest {

    @Test
    public void putsSessionUidAndTokenIntoBody() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // apply() updates the in-memory map immediately, so the interceptor reads the pair on the
        // first request.
        prefs.preferences.edit().putString("login_uid", "U1").putString("login_token", "T1").apply();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthBodyInterceptor(prefs)).build();
        try (LocalServer server = new LocalServer().reply(200, "{\"state\":0,\"data\":\"ok\"}")) {
            ReportApi api = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(server.url()).client(client).build()
                    .create(ReportApi.class);
            AdsClickResponse response = api.adsClick(new AdsClickRequest(new AdsClickRequestBody(42))).blockingGet();

            LocalServer.Received sent = server.received.get(0);
            JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
            assertEquals("POST", sent.method);
            // The session pair replaces the request's anonymous one.
            assertEquals("U1", body.get("fuid").getAsString());
            assertEquals("T1", body.get("ftoken").getAsString());
            // req and data are not session fields, so they must pass through the rewrite
            // unchanged.
            assertEquals("history", body.get("req").getAsString());
            assertEquals(42, body.getAsJsonObject("data").get("adsContentId").getAsLong());
            assertTrue(response.toString().contains("data='ok'"));
        }
    }
}
