/*
 * Handles two kinds of click on activity-hosted popups. Kind 0 closes the splash confirm dialog
 * and runs an optional callback. Any other kind records that the image popup was answered today
 * and then closes the popup activity. The record goes to one of two preference pairs, chosen by
 * the stored image_popup_mode, so intro and close popups are tracked separately.
 */
package app.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

import app.popup.ActionCallback;
import bridedex.UiHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ImagePopupClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;
    public final Object argument;

    public ImagePopupClickListener(AppCompatActivity host, Object argument, int kind) {
        this.kind = kind;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) host;
                ActionCallback callback = (ActionCallback) argument;
                UiHelper.dismissSafely(splashActivity.confirmDialog);
                if (callback != null) {
                    callback.onAction();
                    break;
                }
                break;
            default:
                ImagePopupActivity activity = (ImagePopupActivity) host;
                String action = (String) argument;
                AppPreferences prefs = activity.appSettings;
                // The mode defaults to intro when unset. A mode of close, in any case, selects the
                // close keys; any other value selects the intro keys. The mode is read again for
                // the date write, so both writes use the same pair as long as it is unchanged in
                // between.
                prefs.preferences.edit().putBoolean(prefs.preferences.getString("image_popup_mode", "intro").equalsIgnoreCase("close") ? "day_event_close_popup_check" : "day_event_intro_popup_check", true).apply();
                // Today's date is written as yyyy-MM-dd text, using the device's default locale
                // and time zone.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                prefs.preferences.edit().putString(prefs.preferences.getString("image_popup_mode", "intro").equalsIgnoreCase("close") ? "day_event_close_popup_user_date" : "day_event_intro_popup_user_date", format.format(calendar.getTime())).apply();
                // Whether to finish the whole affinity comes from the argument, not from the
                // stored mode.
                if (action.equalsIgnoreCase("close")) {
                    activity.finishAffinity();
                    break;
                } else {
                    activity.finish();
                    break;
                }
        }
    }
}
