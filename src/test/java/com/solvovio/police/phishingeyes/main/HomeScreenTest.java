package com.solvovio.police.phishingeyes.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.net.URI;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.agreement.AppSearchFragment;
import app.agreement.BackgroundLoader;
import app.agreement.FooterClickListener;
import auth.FirebaseUser;
import backend.StandInBackend;
import app.popup.AdPopupDialogFragment;
import app.popup.SettingDialog;

/** The main screen for a registered user: its spy-app list and toast, the open ad, withdrawal, and the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.getInstance(app);

    /** AppDatabase's singleton outlives one test's app and keeps the rows earlier tests stored. */
    @Before
    public void dropSharedDatabase() throws Exception {
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MainActivity openHome() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        FirebaseAuth.getInstance().f = new FirebaseUser("user1", true);
        prefs.setLoginUid("user1");
        prefs.setJoinMembershipStatus(true);
        prefs.preferences.edit().putBoolean("logged_in", true).putString("secret_id", "secret")
                .putBoolean("is_collect_app", true).putBoolean("has_answer_allow_marketing", true).apply();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("user1", prefs.getLoginUid());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(home instanceof AppSearchFragment);
        assertNotNull(home.getView().findViewById(R.id.mainSearch));
        return activity;
    }

    private StandInBackend startBackendWithUser1() throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.users.put("user1", new StandInBackend.User());
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        return backend;
    }

    /** Lets the main thread and the network threads run while pending holds, for up to 10 s. */
    private void waitWhile(java.util.function.BooleanSupplier pending) throws InterruptedException {
        for (int i = 0; i < 400 && pending.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private int toastBackgroundColor() {
        return ((android.graphics.drawable.GradientDrawable) ShadowToast.getLatestToast().getView().getBackground())
                .getColor().getDefaultColor();
    }

    @Test
    public void registeredUserSeesHomeScreen() {
        openHome();
    }

    @Test
    public void spyAppIsListedUnderItsCategoryWithSpyToast() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        ShortSpyAppCategory category = new ShortSpyAppCategory();
        category.setId("c1");
        category.setCategoryCode("SPY");
        category.setCategoryTitle("Stalkerware");
        AppSearchItem spy = new AppSearchItem();
        spy.id = "a1";
        spy.setAppId("com.example.spy");
        spy.setAppSearchCategoryCode("spy");
        spy.setAppSearchTypePhishing((byte) 1);
        ExecutorService serial = (ExecutorService) ThreadPools.getInstance().serialExecutor;
        serial.submit(() -> {
            db.shortSpyAppCategoryDao().insert(category);
            db.appSearchDao().insertItems(spy);
        }).get();
        AppSearchFragment home = (AppSearchFragment) openHome().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);

        serial.submit(new BackgroundLoader(home, 3)).get();
        serial.submit(new BackgroundLoader(home, 4)).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, home.permissionAdapter.getItemCount());
        assertEquals("Stalkerware", home.permissionAdapter.getItem(0).getAppName());
        assertEquals("com.example.spy", home.permissionAdapter.getItem(1).getAppId());
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
        assertEquals(app.getString(R.string.notice_has_spy_app), toastText.getText().toString());
        // The scan_success_has_spy style: a red background, shown long.
        assertEquals(0xFFC62828, toastBackgroundColor());
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void withdrawalLogsOutToLogin() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            AppSearchFragment home = (AppSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);

            new FooterClickListener(home, 5).onClick(null);
            waitWhile(() -> (home.loadingDialog == null || !home.loadingDialog.isShowing()));
            home.loadingDialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(backend.users.isEmpty());
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals("", prefs.getLoginUid());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void openAdFromLoginShowsAndItsClickReachesBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            waitWhile(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheet") == null);
            AdPopupDialogFragment popup = (AdPopupDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet");
            assertEquals(1001L, popup.popupId);

            popup.dialog.findViewById(R.id.ad_image).performClick();
            waitWhile(() -> backend.adClicks.isEmpty());
            assertEquals(1, backend.adClicks.size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void settingsDialogRejectsInvalidBirthday() {
        prefs.preferences.edit().putString("user_birthday", "19900101").apply();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingDialog dialog = new SettingDialog(activity, prefs, null, null);
        dialog.show();

        dialog.binding.editTextBirthday.setText("19901341");
        dialog.binding.btnSave.performClick();

        assertEquals(View.VISIBLE, dialog.binding.textBirthdayErrorMessage.getVisibility());
        assertEquals(app.getString(R.string.warning_birthday_length_msg2), dialog.binding.textBirthdayErrorMessage.getText().toString());
        assertEquals("19900101", prefs.preferences.getString("user_birthday", null));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void settingsDialogSavesChangedBirthdayToPrefsAndBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            AppSearchFragment home = (AppSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
            SettingDialog dialog = new SettingDialog(activity, prefs, home.scanService, home);
            dialog.show();
            dialog.selectGender(0);
            dialog.binding.editTextBirthday.setText("19850505");
            dialog.binding.btnSave.performClick();
            waitWhile(() -> !"19850505".equals(prefs.preferences.getString("user_birthday", null)));

            assertEquals("19850505", prefs.preferences.getString("user_birthday", null));
            assertTrue(backend.users.get("user1").device.get("birthdayInfo").getAsString().startsWith("850505"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void cleanDeviceShowsTheCleanToast() throws Exception {
        AppSearchFragment home = (AppSearchFragment) openHome().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        ExecutorService serial = (ExecutorService) ThreadPools.getInstance().serialExecutor;
        serial.submit(new BackgroundLoader(home, 3)).get();
        serial.submit(new BackgroundLoader(home, 4)).get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
        assertEquals(app.getString(R.string.scan_success_message), toastText.getText().toString());
        assertEquals(0xFF2E7D32, toastBackgroundColor());
    }
}
