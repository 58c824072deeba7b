/*
 * Sends one GET through HeaderInterceptor to LocalServer and checks the headers it adds. These are
 * fixed client type and platform values, the stored secret id and login uid, an Authorization
 * header, and a req header copied from the request's tag.
 */
package app.network.auth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.solvovio.police.phishingeyes.services.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderInterceptorTest {

    @Test
    public void sendsClientHeadersSessionAndReqTag() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Robolectric gives each test fresh preferences, so only these two keys exist.
        prefs.preferences.edit().putString("secret_id", "S1").putString("login_uid", "U1").apply();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(prefs)).build();
        try (LocalServer server = new LocalServer().reply(200, "{}")) {
            // The tag is a plain String, and its value is what the req header must carry.
            client.newCall(new Request.Builder().url(server.url() + "/x").tag("history").build()).execute().close();

            LocalServer.Received sent = server.received.get(0);
            assertEquals("CitizenKonan", sent.header("X-Client-Type"));
            assertEquals("android", sent.header("X-Client-Platform"));
            assertEquals("S1", sent.header("X-Client-SecretId"));
            assertEquals("U1", sent.header("X-Client-Fuid"));
            // No stored token: the header goes out empty.
            assertEquals("", sent.header("Authorization"));
            assertEquals("history", sent.header("req"));
        }
    }
}
