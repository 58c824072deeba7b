/*
 * onReceive first injects the fields through the receiver's Hilt component, then starts an
 * asynchronous token fetch and returns without waiting for it.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import logging.AppLogger;

/**
 * Fetches the FCM token; InstanceIdCompleteListener stores it and calls registerInstanceId, which
 * logs in again so the server gets the new token.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public PermissionManager permissionManager;
    public LoginService loginService;
    public AppPreferences preferences;
    public LocalBroadcastManager localBroadcastManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((ReceiverCallback) BroadcastReceiverComponentManager.generatedComponent(context)).attachReceiver(this);
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new InstanceIdCompleteListener(this, context));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public final void registerInstanceId(Context context) {
        // Nothing is sent while logged out; performLogin gets the current Firebase user, which is
        // null when no one is signed in, and null as its second argument.
        if (loginService.isLoggedIn()) {
            loginService.performLogin(FirebaseAuth.getInstance().getCurrentUser(), null);
        }
    }
}
