/*
 * A callback for the splash screen that plays three roles. As an ActionCallback it finishes the
 * activity. As an RxJava Consumer it stores the sync response and starts the login check, passing
 * a new SplashCallback to checkLogin as the LoginCallback. As a LoginCallback it routes to the
 * next screen.
 */
package app.activity;

import android.content.Intent;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.response.OldSyncResponse;
import com.solvovio.police.phishingeyes.services.LoginCallback;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;
import app.popup.ActionCallback;
import bridedex.UiHelper;

public final class SplashCallback implements ActionCallback, Consumer, LoginCallback {
    public final int kind;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, boolean failure) {
        // MainActivity is chosen only when success is true and ck_join_membership_status is set.
        // For example, success with that flag false still goes to LoginActivity.
        Class<? extends android.app.Activity> destination = success ? (activity.appSettings.preferences.getBoolean("ck_join_membership_status", false) ? MainActivity.class : LoginActivity.class) : LoginActivity.class;
        // The splash is finished only on success. On failure, login starts over the splash, after
        // a LOGOUT broadcast if failure is true.
        if (success) {
            UiHelper.startActivityNewTask(activity.context, destination);
            activity.finish();
        } else {
            if (failure) {
                activity.localBroadcaster.sendBroadcast(new Intent(Intent.ACTION_MAIN).putExtra("MSG", "LOGOUT"));
            }
            UiHelper.startActivityNewTask(activity.context, destination);
        }
    }

    @Override
    public final void onAction() {
        // The switch has only a default, so every kind finishes the activity.
        switch (kind) {
            default:
                activity.finish();
                break;
        }
    }

    @Override
    public final void accept(Object value) {
        OldSyncResponse response = (OldSyncResponse) value;
        // Both values are saved before the login check starts.
        activity.appSettings.preferences.edit().putString("secret_id", response.getSecretId()).apply();
        activity.appSettings.preferences.edit().putString("server_fcm_token", response.getFcmToken()).apply();
        activity.loginService.checkLogin(new SplashCallback(activity, 3));
    }
}
