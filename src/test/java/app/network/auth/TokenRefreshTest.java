/*
 * Checks the two ways the client renews a rejected token. TokenAuthenticator reacts to an HTTP
 * 401. LegacyAuthInterceptor reacts to a 200 reply whose JSON body reports failed Firebase
 * authentication. signIn provides a signed-in user and preferences holding a secret id and a stale
 * token. LocalServer queues a rejection followed by a success, and the second recorded request
 * must carry a fresh token for the same uid.
 */
package app.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshTest {
    private AppPreferences prefs;

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build());
        }
        // This uid is what the retried requests must carry and what verify must read from the new
        // token.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("uid7", true);
        prefs = new AppPreferences(context);
        prefs.preferences.edit().putString("secret_id", "S1").putString("login_token", "stale").apply();
    }

    /** The token is fetched with a listener on the main thread, so the call runs off it, as in the app. */
    private Response send(OkHttpClient client, Request request) throws Exception {
        // A single-thread executor per call, shut down once the result is in so no worker outlives
        // the test.
        ExecutorService io = Executors.newSingleThreadExecutor();
        Future<Response> call = io.submit(() -> client.newCall(request).execute());
        // Idling the main looper every 5 ms lets the token listener run, which unblocks the
        // worker's call.
        while (!call.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        io.shutdown();
        return call.get();
    }

    @Test
    public void unauthorizedReplyIsRetriedWithNewToken() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().authenticator(new TokenAuthenticator(prefs)).build();
        // One reply per expected request: the empty 401 that triggers the authenticator, then the
        // 200 for the retry.
        try (LocalServer server = new LocalServer().reply(401, "").reply(200, "{}")) {
            assertEquals(200, send(client, new Request.Builder().url(server.url() + "/x").build()).code());

            LocalServer.Received retry = server.received.get(1);
            assertEquals("uid7", GetTokenResult.verify(retry.header("Authorization")));
            assertEquals("uid7", retry.header("X-Client-Fuid"));
            assertEquals("S1", retry.header("X-Client-SecretId"));
            // The new token is also persisted, so later requests start with it rather than the
            // stale one.
            assertEquals(retry.header("Authorization"), prefs.preferences.getString("login_token", ""));
        }
    }

    @Test
    public void firebaseFailureInBodyIsRetriedWithNewToken() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LegacyAuthInterceptor(prefs)).build();
        // A DebugTree makes logging actually happen for the check below; uprootAll in finally
        // removes it for later tests.
        Timber.plant(new Timber.DebugTree());
        try (LocalServer server = new LocalServer()
                .reply(200, "{\"state\":1,\"msg\":\"Firebase authentication failed\"}")
                .reply(200, "{\"state\":0,\"msg\":\"\",\"data\":\"ok\"}")) {
            // The body carries an old fuid and ftoken pair, so the retry must replace both while
            // leaving req intact.
            RequestBody body = RequestBody.create("{\"req\":\"history\",\"fuid\":\"old\",\"ftoken\":\"old\"}", MediaType.get("application/json"));
            Response response = send(client, new Request.Builder().url(server.url() + "/x").post(body).build());

            // The caller sees only the second, successful reply; the failed first reply never
            // reaches it.
            assertEquals("ok", JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString());
            JsonObject retried = JsonParser.parseString(server.received.get(1).body).getAsJsonObject();
            assertEquals("uid7", retried.get("fuid").getAsString());
            assertEquals("uid7", GetTokenResult.verify(retried.get("ftoken").getAsString()));
            assertEquals("history", retried.get("req").getAsString());
            // With debug logging on, the new token still goes to the server only.
            String token = retried.get("ftoken").getAsString();
            assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(token)));
        } finally {
            Timber.uprootAll();
        }
    }
}
