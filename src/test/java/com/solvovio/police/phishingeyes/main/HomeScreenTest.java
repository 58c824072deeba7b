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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.agreement.AppSearchFragment;
import auth.FirebaseUser;
import app.popup.SettingDialog;

/** The main screen for a registered user, and the settings dialog's birthday check. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.getInstance(app);

    @Test
    public void registeredUserSeesHomeScreen() {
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
}
