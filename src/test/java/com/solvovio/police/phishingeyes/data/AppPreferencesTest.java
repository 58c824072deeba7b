/*
 * Writes a range of values through AppPreferences setters and direct editor calls. It then opens a
 * second AppPreferences on the same context and reads them back through getters and raw keys,
 * checking both that values persist and which key each setter writes. After that, reset() must
 * clear stored state so that fresh instances see defaults.
 */
package com.solvovio.police.phishingeyes.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solvovio.police.phishingeyes.services.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    @Test
    public void valuesSurviveANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.setLoginUid("uid-1");
        prefs.setJoinMembershipStatus(true);
        prefs.setMarketingAllowed(true);
        prefs.setScanApp(true);
        prefs.setDetectedApps(Collections.singleton("a.b"));
        prefs.saveFraudType("fraud");
        prefs.setNotiTable("table");
        prefs.setPopupLastMidnight(1, 1234L);
        // These two keys go through the editor directly; ad_version holds a JSON array with one ad
        // entry.
        prefs.preferences.edit().putString("secret_id", "s").putString("ad_version", "[{\"adFrameName\":\"open\",\"version\":\"3\"}]").apply();

        AppPreferences again = new AppPreferences(context);
        assertEquals("uid-1", again.getLoginUid());
        // getAccountId yields the login uid set above as well.
        assertEquals("uid-1", again.getAccountId());
        assertEquals("s", again.getSecretId());
        assertTrue(again.preferences.getBoolean("ck_join_membership_status", false));
        assertTrue(again.preferences.getBoolean("allow_recv_marketing", false));
        // MainActivity and PopupWindowService read these keys directly.
        assertTrue(again.preferences.getBoolean("is_first_scan", false));
        assertEquals(Collections.singleton("a.b"), again.preferences.getStringSet("detected_apps", null));
        assertEquals("fraud", again.preferences.getString("noti_req", ""));
        assertEquals("table", again.preferences.getString("noti_table", ""));
        assertEquals(1234L, again.preferences.getLong(String.format(Locale.ENGLISH, "popup_type_%d_last_midnight", 1), 0L));
        // The one-element ad_version array reads as one ad; no targeting list was stored, and it
        // comes back empty rather than null.
        assertEquals(1, again.getAds().size());
        assertTrue(again.getAdTargetingList().isEmpty());

        again.reset();
        // Each check builds a new instance, so the cleared values are read from storage and not
        // from the object that ran reset.
        assertFalse(new AppPreferences(context).preferences.getBoolean("ck_join_membership_status", false));
        // After reset, the absent secret id reads as the empty string.
        assertEquals("", new AppPreferences(context).getSecretId());
    }
}
