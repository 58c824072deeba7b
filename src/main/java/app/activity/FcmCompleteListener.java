/*
 * Handles completion of Firebase tasks for MainActivity, with kind choosing the branch. Kind 0
 * marks the topic subscription as done in the activity's preferences. Any other kind reads the FCM
 * token from the task and stores it under "firebase_instance_id".
 */
package app.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solvovio.police.phishingeyes.MainActivity;
import logging.AppLogger;

public final class FcmCompleteListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 for the subscription flag, any other value for token
     * handling; MainStartupTask passes 1.
     */
    public final int kind;
    public final MainActivity activity;

    @Override public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                final MainActivity activity = this.activity;
                // The flag is stored whether or not the subscription succeeded
                activity.prefs.preferences.edit().putBoolean("subcribe_to_topic", true).apply();
                return;
            }
            default: {
                final MainActivity activity = this.activity;
                try {
                    if (!task.isSuccessful()) {
                        AppLogger.logger.fail("getInstanceId failed", task.getException());
                    } else {
                        String result = (String) task.getResult();
                        AppLogger.logger.debug("FCM token=%s", result);
                        // An empty token leaves whatever id was stored before in place.
                        if (!result.isEmpty()) {
                            activity.prefs.preferences.edit().putString("firebase_instance_id", result).apply();
                        }
                    }
                } catch (Exception e) {
                    // A non-String result fails the cast and a null result fails isEmpty; both
                    // land here and are only logged, so the stored token stays unchanged.
                    AppLogger.logger.error("Fail,ed to detect firebase instance: ", e);
                }
                return;
            }
        }
    }

    public FcmCompleteListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
