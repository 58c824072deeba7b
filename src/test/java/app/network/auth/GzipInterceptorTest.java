/*
 * Checks GzipInterceptor alone. Outgoing bodies are wrapped in a JSON object whose data field
 * holds StringUtil.compress of the original JSON. Replies with hasMessage true have their data
 * decompressed before Gson reads them. The same Gson instance goes to the interceptor and to
 * Retrofit's converter. Unwrapped replies and replies whose data cannot be decompressed each get
 * their own test.
 */
package app.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.solvovio.police.phishingeyes.model.request.MasterSyncRequest;
import com.solvovio.police.phishingeyes.model.response.MasterSyncResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzipInterceptorTest {

    /**
     * Builds a CitizenApi whose only interceptor is GzipInterceptor, aimed at the given server
     * url.
     */
    private static CitizenApi api(String url) {
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new GzipInterceptor(gson)).build();
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(url).client(client).build()
                .create(CitizenApi.class);
    }

    @Test
    public void wrapsRequestAndUnwrapsReply() throws Exception {
        MasterSyncRequest request = new MasterSyncRequest();
        request.setAndroidVersion(5);
        // Shaped like a wrapped server reply: hasMessage true, with data holding the compressed
        // response JSON.
        String reply = "{\"hasMessage\":true,\"data\":\"" + StringUtil.compress("{\"changeAndroidVersion\":true,\"androidVersion\":7}") + "\"}";
        try (LocalServer server = new LocalServer().reply(200, reply)) {
            MasterSyncResponse response = api(server.url()).masterSync(request).blockingGet();

            String data = JsonParser.parseString(server.received.get(0).body).getAsJsonObject().get("data").getAsString();
            // The original request is recovered by decompressing the sent data field; the
            // androidVersion 5 set above must reappear.
            assertEquals(5, JsonParser.parseString(StringUtil.decompress(data)).getAsJsonObject().get("androidVersion").getAsInt());
            assertTrue(response.isChangeAndroidVersion());
            assertEquals(7, response.getAndroidVersion());
        }
    }

    @Test
    public void replyWithoutMessageReadsAsEmptyObject() throws Exception {
        try (LocalServer server = new LocalServer().reply(200, "{\"changeAndroidVersion\":true,\"androidVersion\":7}")) {
            MasterSyncResponse response = api(server.url()).masterSync(new MasterSyncRequest()).blockingGet();

            // A bare object without hasMessage reaches the converter as an empty object, so the
            // fields keep their defaults, false and 0, although the body says true and 7.
            assertFalse(response.isChangeAndroidVersion());
            assertEquals(0, response.getAndroidVersion());
        }
    }

    @Test
    public void replyThatFailsToUnwrapReachesTheCallerAsSent() throws Exception {
        String reply = "{\"hasMessage\":true,\"data\":\"not gzip\"}";
        try (LocalServer server = new LocalServer().reply(200, reply)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new GzipInterceptor(new Gson())).build();

            // A plain OkHttp call without Retrofit, so the raw body can be compared: when "not
            // gzip" fails to decompress, the original bytes come through unchanged and no error is
            // raised.
            assertEquals(reply, client.newCall(new Request.Builder().url(server.url()).build()).execute().body().string());
        }
    }
}
