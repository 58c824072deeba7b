/*
 * Finishes the stored MainActivity whenever the dialog this listener is set on is cancelled, so
 * cancelling the dialog also leaves that screen.
 */
package app.activity;

import android.content.DialogInterface;

import com.solvovio.police.phishingeyes.MainActivity;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public FinishOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
