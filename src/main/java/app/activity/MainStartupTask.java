/*
 * Runnable for MainActivity that branches on kind. Kind 0 requests the FCM token and hands the
 * result to FcmCompleteListener kind 1, which stores it. Any other kind shows the update dialog.
 */
package app.activity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solvovio.police.phishingeyes.MainActivity;
import logging.AppLogger;

public final class MainStartupTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final MainActivity activity = this.activity;
                try {
                    // A failure to request the token is logged, so the runnable never throws from
                    // here.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmCompleteListener(activity, 1));
                } catch (Exception e) {
                    AppLogger.logger.error("Exception: ", e);
                }
                return;
            }
            default: {
                // updateDialog must already exist when this runs.
                this.activity.updateDialog.show();
                return;
            }
        }
    }

    public MainStartupTask(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }



}
