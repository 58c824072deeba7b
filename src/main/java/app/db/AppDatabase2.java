/*
 * Fills an OldSyncRequest from stored preferences: the login uid, plus the phone number and
 * birthday info, each with a fixed default when its key was never saved.
 */
package app.db;

import android.content.Context;

import com.solvovio.police.phishingeyes.model.request.OldSyncRequest;
import com.solvovio.police.phishingeyes.services.AppPreferences;

/**
 * Static helpers that R8 merged into one class: the body of the old-sync request.
 */
public final class AppDatabase2 {

    private AppDatabase2() {
    }

    /** The stored login uid, phone number and birthday info, as the old sync sends them. */
    public static OldSyncRequest buildSyncRequest(Context context, AppPreferences prefs) {
        OldSyncRequest request = new OldSyncRequest();
        request.setFirebaseUid(prefs.getLoginUid());
        // An unsaved phone number is sent as an empty string rather than null.
        request.setPhoneNumber(prefs.preferences.getString("phone_number", ""));
        request.setBirthdayInfo(prefs.preferences.getString("user_birthday_info", "0000000"));
        return request;
    }
}
