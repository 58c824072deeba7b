/*
 * A thread that starts PopupWindowService from the application context. It asks for the spy-app
 * popup type and passes the message saved under popup_message_window, or an empty string when none
 * is stored. Any exception while starting is printed to the stack trace and ends the thread
 * without being rethrown.
 */
package app.activity;

import android.content.Intent;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.services.PopupWindowService;

public final class PopupServiceStarter extends Thread {
    public final MainActivity activity;

    public PopupServiceStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Intent popupServiceIntent = new Intent(activity.getApplicationContext(), PopupWindowService.class);
            popupServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            popupServiceIntent.putExtra("TYPE_POPUP", "pe_popup_spy_app");
            popupServiceIntent.putExtra("POPUP_MESSAGE", activity.prefs.preferences.getString("popup_message_window", ""));
            activity.getApplicationContext().startService(popupServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
