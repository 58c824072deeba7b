/*
 * Handles completion of a task whose result is a String id: a non-empty id is saved under
 * "firebase_instance_id", then receiver.registerInstanceId runs even when the id was empty. A
 * failed task only has its exception read and dropped, so nothing is saved or registered. A null
 * result throws at isEmpty and is logged by the catch.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLogger;

public final class InstanceIdCompleteListener implements OnCompleteListener
{
    public final NotificationBroadcastReceiver receiver;
    public final Context context;

    @Override
    public void onComplete(Task task) {
        try {
            if (!task.isSuccessful()) {
                task.getException();
            } else {
                final String result = (String) task.getResult();
                if (!result.isEmpty()) {
                    this.receiver.preferences.preferences.edit().putString("firebase_instance_id", result).apply();
                }
                this.receiver.registerInstanceId(this.context);
            }
        } catch (Exception error) {
            AppLogger.logger.error("Exception: ", error);
        }
    }

    public InstanceIdCompleteListener(NotificationBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }
}
