/*
 * Drives the app's start screens under Robolectric and checks where each one sends the user: the
 * splash's choice among the permission screen, the agreement screen and main; the agreement
 * screen's required rows; the login form's birthday checks; and the permission screen's
 * one-request-per-tap sequence. The screens do their database and network work off the main
 * thread. Tests therefore wait with drainSerial, which pushes one task through the shared serial
 * executor and then runs the main looper, or with awaitStarted, which polls for a started
 * activity. Tests that register a device start a local HTTP backend on the port named by
 * backend_main_url and stop it in finally, so the next such test can bind the same port.
 */
package com.solvovio.police.phishingeyes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.services.AlarmReceiver;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.ThreadPools;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.agreement.AgreementFragment;
import com.google.firebase.auth.FirebaseUser;
import backend.StandInBackend;

/** Splash routing, consent, and the sign-up form: its birthday checks and the device registration. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Robolectric builds a new Application for each test, and every singleton below is asked for
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FirebaseInitProvider starts Firebase on a device; Robolectric runs no providers. The app keeps
     * its settings and database in singletons, which outlive one test's app.
     */
    @Before
    public void setUp() {
        // Initializing the default FirebaseApp a second time throws IllegalStateException, so it
        // is done only when no app exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // Without this, preferences written by an earlier test would change where the splash sends
        // this one, for example the agreement flag or a stored uid.
        AppPreferences.getInstance(app).reset();
    }

    /**
     * setup() runs create, start and resume. Advancing the main looper by 600 ms lets any routing
     * the splash posts with a delay up to that long run. Returns null when the splash started
     * nothing.
     */
    private Intent splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs on the serial executor the screens use, then lets the main thread catch up. */
    private void drainSerial(Runnable r) throws Exception {
        ((ExecutorService) ThreadPools.getInstance().serialExecutor).submit(r).get();
        // This runs only after get() has returned, so r has finished, and any failure in it was
        // rethrown wrapped in ExecutionException. Idling now delivers what r, or work queued
        // before it, posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshInstallGoesFromSplashToPermissions() {
        // In a fresh Robolectric app no permission is granted, so the splash's next activity is
        // the permission screen.
        assertEquals(PermissionActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsGoFromSplashToAgreement() {
        // These are the four permissions the splash checks. With them granted but no agreement
        // flag set, the next stop is the agreement screen instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(AgreementActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void agreeingToRequiredRowsOpensLogin() throws Exception {
        // A single required row: allowOptional is 0, and checkValue is 0 so the row starts
        // unchecked.
        PeAppAgreementModel row = new PeAppAgreementModel();
        row.setPeAppAgreementId(1L);
        row.setAgreementKey("terms_of_service");
        row.setAgreementTitle("Terms");
        row.setAllowOptional((byte) 0);
        row.setCheckValue((byte) 0);
        // The table is emptied first so the fragment shows exactly this row, which the size check
        // of 1 below relies on.
        drainSerial(() -> {
            AppDatabase.getInstance(app).peAppAgreementDao().deleteAll();
            AppDatabase.getInstance(app).peAppAgreementDao().insertAll(row);
        });

        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        AgreementFragment fragment = (AgreementFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreementFragment");
        // An empty task acts as a barrier. Once it has run, the fragment's load queued earlier on
        // the same executor has finished, and the idle that follows hands the rows to the UI.
        drainSerial(() -> { });
        assertEquals(1, fragment.agreements.size());
        // Continue stays disabled while a required row is unchecked.
        assertTrue(!fragment.binding.continueBtn.isEnabled());

        // Select-all checks the required row, which enables Continue. The tap then opens login and
        // stores true under allow_aggrement, the same key the restart test sets by hand.
        fragment.binding.btnCheckSelectAll.performClick();
        fragment.binding.continueBtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment.prefs.preferences.getBoolean("allow_aggrement", false));
    }

    /**
     * Builds a new login screen, types the birthday in yyyyMMdd form and taps save. Idling the
     * main looper lets the error dialog show, or registration begin, before the caller asserts.
     */
    private LoginActivity saveBirthday(String birthday) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.editTextBirthday.setText(birthday);
        activity.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void underFourteenShowsErrorAndStays() {
        // Today's date moved back ten years, formatted yyyyMMdd as the field takes it. The form
        // must reject it with its error dialog and start nothing.
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        LoginActivity activity = saveBirthday(new SimpleDateFormat("yyyyMMdd").format(tenYearsAgo.getTime()));
        assertTrue(activity.errorDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validBirthdayRegistersTheDeviceAndOpensMain() throws Exception {
        StandInBackend backend = new StandInBackend();
        // The backend binds the port written in backend_main_url, so the app's requests reach it.
        // That URL must name its port: getPort() is -1 for a URL without one, and the bind would
        // then fail.
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        try {
            LoginActivity activity = saveBirthday("19900101");
            // Registration runs over HTTP off the main thread, so the main screen is polled for
            // rather than read once.
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            // The secret id the app kept must be the one the backend issued to the uid the app
            // logged in with.
            assertEquals(backend.users.get(activity.preferences.getLoginUid()).secretId, activity.preferences.getSecretId());
            // "9001011" is the value the app must store for the birthday 19900101 typed above.
            assertEquals("9001011", activity.preferences.preferences.getString("user_birthday_info", ""));
        } finally {
            // Stopping in finally frees the port even when an assertion failed.
            backend.stop();
        }
    }

    /**
     * Each of up to 400 rounds advances the main looper 25 ms and sleeps 25 ms of real time, so
     * the wait ends after at most about 10 s (400 × 25 ms). The sleep lets network threads
     * progress, and the idle runs the callbacks they post to the main thread. On timeout it
     * returns null, and the caller's getComponent() then fails.
     */
    private Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void registeredUserRestartGoesFromSplashToMain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // apply() updates the in-memory preferences at once, so the splash reads the flag. Without
        // it, a user with these permissions is sent to the agreement screen.
        AppPreferences.getInstance(app).preferences.edit().putBoolean("allow_aggrement", true).apply();
        StandInBackend backend = new StandInBackend();
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        try {
            // This first run registers through the login form. The second splash launch below must
            // then go straight to main without the form.
            saveBirthday("19900101");
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            // The splash is built directly rather than through splashTarget, because its routing
            // here may wait on the network, which awaitStarted polls for.
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void emptyOrImpossibleDateShowsErrorAndStays() {
        // An empty field and a date that does not exist (30 February 2001) must both show the
        // error dialog. Each gets its own new login screen.
        for (String birthday : new String[] {"", "20010230"}) {
            LoginActivity activity = saveBirthday(birthday);
            assertTrue(activity.errorDialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * The app-op whose mode, set for this app's uid and package, decides all-files access in this
     * test.
     */
    private static final String ALL_FILES = "android:manage_external_storage";

    /** Allow asks for phone, then all-files access, then location, one per tap; a denied location goes back to the splash. */
    @Test
    public void allowAsksEachPermissionInTurnAndDeniedLocationReturnsToSplash() {
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Ignored at first, so the screen has to ask for all-files access as its second step.
        shadowOf(appOps).setMode(ALL_FILES, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Started with the very intent the splash produced, as on a device.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, splashTarget()).setup().get();
        View allow = activity.findViewById(R.id.btn_permission_allow);

        allow.performClick();
        String[] phone = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, phone[0]);
        // Robolectric does not call onRequestPermissionsResult itself. The test grants the
        // permissions and then delivers the result by hand, with both granted.
        shadowOf(app).grantPermissions(phone);
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, phone,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Robolectric also records each permission request as a started activity.
        shadowOf(activity).clearNextStartedActivities();
        // With the phone permissions done, the second tap opens the all-files settings screen
        // rather than a permission dialog.
        allow.performClick();
        Intent allFiles = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.getAction());
        shadowOf(appOps).setMode(ALL_FILES, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The mode is switched to allowed before the result arrives. The screen therefore finds
        // access granted and stays open for the location step.
        shadowOf(activity).receiveResult(allFiles, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());

        allow.performClick();
        String[] location = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location[0]);
        // Cleared so that the next started activity read below is the one the denial causes.
        shadowOf(activity).clearNextStartedActivities();
        // Denying both location permissions must record that the question was answered and send
        // the user back to the splash.
        activity.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, location,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(AppPreferences.getInstance(app).preferences.getBoolean("answer_location_permission", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first start fills the agreement, ad and partner tables and prefs from the config asset and sets the alarm; a second start reads it no more. */
    @Test
    public void firstStartLoadsTheConfigAssetOnce() throws Exception {
        // Setting the static AppDatabase.instance to null makes getInstance open a new database
        // for this test's app, instead of one an earlier test already filled.
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppPreferences prefs = AppPreferences.getInstance(app);
        AppDatabase db = AppDatabase.getInstance(app);
        // Lambdas can capture only effectively final variables, so the counts come back from the
        // executor through an array.
        int[] rows = new int[3];

        // The first launch loads the asset. The counting task below runs behind that work on the
        // serial executor.
        splashTarget();
        drainSerial(() -> {
            rows[0] = db.peAppAgreementDao().getAll().size();
            rows[1] = db.manageAdvertisementDao().getAll().size();
            rows[2] = db.partnerInfoDao().getAll().size();
        });
        assertTrue(rows[0] > 0 && rows[1] > 0 && rows[2] > 0);
        // The number of ads cached in preferences must equal the number of ad rows.
        assertEquals(rows[1], prefs.getAds().size());
        assertTrue(prefs.preferences.getInt("agreement_version", 0) > 0);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent must target AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());

        // With ad_version removed and the agreement table emptied, only a second read of the asset
        // would refill them. Both staying empty shows the second start skipped it.
        prefs.preferences.edit().remove("ad_version").apply();
        drainSerial(() -> db.peAppAgreementDao().deleteAll());
        splashTarget();
        drainSerial(() -> rows[0] = db.peAppAgreementDao().getAll().size());
        assertEquals(0, rows[0]);
        assertTrue(prefs.getAds().isEmpty());
    }

    /** A stored uid with no secret id sends the old sync from the splash, keeps the secret id it gets, and opens main. */
    @Test
    public void storedUidWithoutSecretIdOldSyncsFromSplashToMain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Signs user1 in by setting FirebaseAuth's current user directly, matching the uid stored
        // below.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("user1", true);
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setLoginUid("user1");
        prefs.setJoinMembershipStatus(true);
        // The state of a registered user except for a secret id: agreement accepted, logged_in set
        // and membership joined.
        prefs.preferences.edit().putBoolean("allow_aggrement", true).putBoolean("logged_in", true).apply();
        StandInBackend backend = new StandInBackend();
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            // The secret id kept must be the one the backend returned for user1 through the old
            // sync.
            assertEquals(backend.users.get("user1").secretId, prefs.getSecretId());
        } finally {
            backend.stop();
        }
    }
}
