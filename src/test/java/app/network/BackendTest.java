/*
 * Drives the app's network services against a StandInBackend that listens on the port of the app's
 * own backend_main_url resource, so no client code needs redirecting. Each test sets
 * FirebaseAuth's current user and runs one flow: login, a scan after uploading an install list, or
 * a call made with a stale stored token. The test then polls with await until the asynchronous
 * outcome arrives. It compares stored preferences or parsed replies with the backend's user
 * records. The backend is started before and stopped after every test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.activity.ApplicationComponentImpl;
import app.db.AppDatabase2;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import backend.StandInBackend;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AppInstallLog;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.AppSearchLog;
import com.solvovio.police.phishingeyes.model.response.OldSyncResponse;
import com.solvovio.police.phishingeyes.services.AppDataFetcher;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.LoginService;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.ResultCallback;
import com.solvovio.police.phishingeyes.services.UserRestoreClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's backend calls against the stand-in backend, at the address the app's settings give. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own backend object.
     */
    private final StandInBackend backend = new StandInBackend();
    private ApplicationController app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = (ApplicationController) RuntimeEnvironment.getApplication();
        // FirebaseApp keeps apps per process, and an earlier test may already have created the
        // default one, so it is initialised only when none exists.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build());
        }
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        prefs = AppPreferences.getInstance(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Network replies and token listeners come back on the main thread, so it is run while waiting. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s, with the main looper drained each round. On
        // timeout it returns silently and leaves the following assertions to fail.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void loginStoresTheSecretIdTheBackendGave() throws Exception {
        FirebaseUser user = new FirebaseUser("uid-login", true);
        FirebaseAuth.getInstance().currentUser = user;
        // result[0] records that the callback ran at all, result[1] its success flag; the array
        // lets the lambda write both.
        boolean[] result = new boolean[2];

        new LoginService(app, prefs, new PhishingApi(app, new UserRestoreClient(app, prefs)))
                .performLogin(user, (success, showFailed) -> {
                    result[0] = true;
                    result[1] = success;
                });
        await(() -> result[0]);

        assertTrue(result[1]);
        // The secret id the backend holds for this uid must be the one persisted in preferences.
        assertEquals(backend.users.get("uid-login").secretId, prefs.getSecretId());
        assertEquals("uid-login", prefs.getLoginUid());
    }

    /** Runs one PhishingApi call and waits for its outcome: the reply's data, or the failure text. */
    private static Object call(Consumer<ResultCallback> request) throws InterruptedException {
        // Both branches fill the same slot, so a success with null data looks like no reply and
        // await runs to its limit.
        Object[] outcome = new Object[1];
        request.accept(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                outcome[0] = data;
            }

            @Override
            public void onFailure(String message, boolean flag) {
                outcome[0] = message;
            }
        });
        await(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void scanFlagsTheInstalledAppOnTheSpyList() throws Exception {
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("uid-scan", true);
        PhishingApi api = new PhishingApi(app, new UserRestoreClient(app, prefs));
        // The login reply is ignored; only its effect on later calls matters.
        call(callback -> api.sendRequest("login", "login", null, null, null, callback, true, null));
        ArrayList<AppInstallLog> installed = new ArrayList<>();
        // Two installs with the Play Store source; only the first is expected back from the scan,
        // so the second shows that the scan filters.
        for (String appId : new String[]{"com.example.phonewatch", "org.example.notes"}) {
            AppInstallLog log = new AppInstallLog();
            log.setAppId(appId);
            log.setInstalledSource("com.android.vending");
            installed.add(log);
        }
        HashMap<String, Object> changes = new HashMap<>();
        changes.put("appsInstalled", installed);
        call(callback -> api.requestCollections("appList", changes, callback));

        Object reply = call(callback -> api.checkScanApps(new AppSearchLog(), callback));

        // The reply goes through the app's own parser, so this also checks that the parser accepts
        // the backend's format. Exactly one match, with phishing type 1, is expected.
        List<AppSearchItem> found = AppDataFetcher.parseAppSearchResults((JSONObject) reply);
        assertEquals(1, found.size());
        assertEquals("com.example.phonewatch", found.get(0).getAppId());
        assertEquals(Byte.valueOf((byte) 1), found.get(0).getAppSearchTypePhishing());
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallRetried() throws Exception {
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("uid-old", true);
        prefs.setLoginUid("uid-old");
        // An empty secret id and an invalid token push the call onto the refresh path. apply()
        // writes to disk later, but reads in this process see the change at once.
        prefs.preferences.edit().putString("secret_id", "").putString("login_token", "stale").apply();
        ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();

        Future<OldSyncResponse> call = component.mainApiServiceProvider.get()
                .oldSync(AppDatabase2.buildSyncRequest(app, prefs)).subscribeOn(Schedulers.io()).toFuture();
        await(call::isDone);

        assertEquals(backend.users.get("uid-old").secretId, call.get().getSecretId());
        // verify is expected to return the uid the stored token belongs to, so the refreshed token
        // must be saved and must belong to the same user.
        assertEquals("uid-old", GetTokenResult.verify(prefs.preferences.getString("login_token", "")));
    }
}
