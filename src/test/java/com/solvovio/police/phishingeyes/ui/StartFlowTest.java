package com.solvovio.police.phishingeyes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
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

import app.agreement.AgreementFragment;
import backend.StandInBackend;

/** Splash routing, consent, and the sign-up form: its birthday checks and the device registration. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FirebaseInitProvider starts Firebase on a device; Robolectric runs no providers. The app keeps
     * its settings and database in singletons, which outlive one test's app.
     */
    @Before
    public void setUp() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        AppPreferences.getInstance(app).reset();
    }

    private Intent splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs on the serial executor the screens use, then lets the main thread catch up. */
    private void drainSerial(Runnable r) throws Exception {
        ((ExecutorService) ThreadPools.getInstance().serialExecutor).submit(r).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshInstallGoesFromSplashToPermissions() {
        assertEquals(PermissionActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsGoFromSplashToAgreement() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(AgreementActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void agreeingToRequiredRowsOpensLogin() throws Exception {
        PeAppAgreementModel row = new PeAppAgreementModel();
        row.setPeAppAgreementId(1L);
        row.setAgreementKey("terms_of_service");
        row.setAgreementTitle("Terms");
        row.setAllowOptional((byte) 0);
        row.setCheckValue((byte) 0);
        drainSerial(() -> {
            AppDatabase.getInstance(app).peAppAgreementDao().deleteAll();
            AppDatabase.getInstance(app).peAppAgreementDao().insertAll(row);
        });

        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        AgreementFragment fragment = (AgreementFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreementFragment");
        drainSerial(() -> { });
        assertEquals(1, fragment.agreements.size());
        assertTrue(!fragment.binding.continueBtn.isEnabled());

        fragment.binding.btnCheckSelectAll.performClick();
        fragment.binding.continueBtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment.prefs.preferences.getBoolean("allow_aggrement", false));
    }

    private LoginActivity saveBirthday(String birthday) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.editTextBirthday.setText(birthday);
        activity.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void underFourteenShowsErrorAndStays() {
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        LoginActivity activity = saveBirthday(new SimpleDateFormat("yyyyMMdd").format(tenYearsAgo.getTime()));
        assertTrue(activity.errorDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validBirthdayRegistersTheDeviceAndOpensMain() throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        try {
            LoginActivity activity = saveBirthday("19900101");
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            assertEquals(backend.users.get(activity.preferences.getLoginUid()).secretId, activity.preferences.getSecretId());
            assertEquals("9001011", activity.preferences.preferences.getString("user_birthday_info", ""));
        } finally {
            backend.stop();
        }
    }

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
        AppPreferences.getInstance(app).preferences.edit().putBoolean("allow_aggrement", true).apply();
        StandInBackend backend = new StandInBackend();
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        try {
            saveBirthday("19900101");
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void emptyOrImpossibleDateShowsErrorAndStays() {
        for (String birthday : new String[] {"", "20010230"}) {
            LoginActivity activity = saveBirthday(birthday);
            assertTrue(activity.errorDialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
