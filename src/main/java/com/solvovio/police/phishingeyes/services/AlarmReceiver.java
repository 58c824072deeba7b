/*
 * Schedules a repeating elapsed-time alarm whose broadcast comes back to this receiver, which
 * queues ScanAppsWorker through WorkScheduler. startAlarm and cancelAlarm build the same
 * PendingIntent, so cancel removes what start set, and calling start again replaces the earlier
 * alarm.
 */
package com.solvovio.police.phishingeyes.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.work.Data;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import bridedex.WorkScheduler;
import logging.AppLogger;

/**
 * Runs a background scan every bg_app_interval ms while the user is logged in.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public LoginService loginService;

    public static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void startAlarm(Context context) {
        // Stored as an int in ms; when missing it defaults to 3600 * 1000 = 3,600,000 ms, one
        // hour.
        final long interval = AppPreferences.getInstance(context).preferences.getInt("bg_app_interval", 3600 * 1000);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first run comes one interval after now; ELAPSED_REALTIME_WAKEUP wakes the device and
        // ignores wall-clock changes.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
                interval, alarmIntent(context));
    }

    public static void cancelAlarm(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AlarmCallback) BroadcastReceiverComponentManager.generatedComponent(context)).handleAlarm(this);
        try {
            // Needs handleAlarm above to have run first, as nothing else in this class sets
            // loginService.
            if (loginService.isLoggedIn()) {
                WorkScheduler.enqueueWorker(context, ScanAppsWorker.class, Data.EMPTY);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
