/*
 * Each callback method casts owner to the type its role needs and does one step. None of them
 * checks kind, so an instance must only be registered for the role that matches its owner, or the
 * cast throws ClassCastException. The logout role sends the LOGOUT message on the same local
 * broadcast action that the scan workers use. The login role reads the stored birthday to
 * continue.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.util.concurrent.CountDownLatch;

import app.popup.ErrorHandlingActivity;
import app.work.ActionHandler;

/**
 * One object for several small callbacks; kind picks the role and the owner's type:
 * 1 (CountDownLatch) releases the latch when a task completes, 11 (MainActivity) hides the loading
 * view after a failed scan, 12 (PhishingApi) logs out, 14 (LoginActivity) goes on with the login once signed in again.
 */
public final class ServiceTaskHandler implements OnCompleteListener, ErrorHandlingActivity.Action,
        LogoutBroadcaster, LoginCallback {
    public final Object owner;
    public final int kind;

    /**
     * Nothing is checked here; kind is only what the caller says the owner is.
     */
    public ServiceTaskHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) owner).countDown();
    }

    @Override
    public void perform() {
        ((MainActivity) owner).hideProgressBar();
    }

    @Override
    public void logout() {
        // Reaches the context through the owning PhishingApi's field.
        LocalBroadcastManager.getInstance(((PhishingApi) owner).context)
                .sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
    }

    @Override
    public void onResult(boolean success, boolean showFailedToLogin) {
        final LoginActivity activity = (LoginActivity) owner;
        if (success) {
            // On success the login check resumes with the stored birthday, which is empty when
            // none is saved.
            activity.loginService.checkLogin(new ActionHandler(8, activity,
                    activity.preferences.preferences.getString("user_birthday_info", "")));
        } else {
            // On failure the loading layer is hidden before the general error is shown, so the
            // error is not covered.
            activity.binding.layoutLoading.setVisibility(View.INVISIBLE);
            activity.showGeneralError();
        }
    }
}
