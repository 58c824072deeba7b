/*
 * One object serves two roles, picked by what target holds. As an Observer it treats target as
 * LoginActivity; as an ActivityCallback it treats target as a ScreenEventFragment.Action. Neither
 * method reads kind, so each instance must be registered only for the role that matches its
 * target, or the cast throws.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.solvovio.police.phishingeyes.ui.LoginActivity;

import app.popup.ScreenEventFragment;

/**
 * kind 14: watches LoginActivity's field states and hides the birthday error once the birthday
 * state is valid (-1). kind 15: runs a ScreenEventFragment action once an activity is attached.
 */
public final class DismissErrorListener implements Observer<int[]>, ScreenEventFragment.ActivityCallback {
    public final Object target;
    public final int kind;

    public DismissErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(int[] fieldStates) {
        LoginActivity activity = (LoginActivity) target;
        // Needs at least two entries. For example, {0, -1} hides the message, while {0, 2} or a
        // one-element array leaves it as it is; this method never shows the error.
        if (fieldStates != null && fieldStates.length > 1 && fieldStates[1] == -1) {
            activity.binding.textBirthdayErrorMessage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Defers onEvent to the UI thread of the activity just attached.
        activity.runOnUiThread(((ScreenEventFragment.Action) target)::onEvent);
    }
}
