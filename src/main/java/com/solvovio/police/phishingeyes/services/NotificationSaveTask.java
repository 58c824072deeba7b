/*
 * Stores one incoming notification and its fraud data, then refreshes the launcher badge and
 * notifies local listeners. The service serves as the Context, and each step uses its application
 * context. All steps run in order inside one try, so a failed insert skips saving the fraud
 * values, the badge and both broadcasts, and the error is only logged.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.AppLogger;

public final class NotificationSaveTask implements Runnable {
    public final MyFirebaseMessagingService service;
    public final NotificationItem notificationItem;
    public final AppPreferences preferences;
    public final String fraudType;
    public final String fraudDetail;
    
    @Override
    public void run() {
        final Context context = this.service;
        try {
            final AppDatabase database = AppDatabase.getInstance(context.getApplicationContext());
            database.notificationDao().insertAll(this.notificationItem);
            this.preferences.saveFraudType(this.fraudType);
            this.preferences.saveFraudDetail(this.fraudDetail);
            final int unreadCount = database.notificationDao().countUnread();
            // A zero unread count leaves the badge as it was, since applyCount is not called with
            // 0.
            if (unreadCount > 0) {
                ShortcutBadger.applyCount(context.getApplicationContext(), unreadCount);
            }
            final LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context.getApplicationContext());
            // Both broadcasts use the MAIN action and differ only in the "MSG" extra, so receivers
            // for that action tell them apart by the extra.
            broadcaster.sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "PROCESS_FRAUD_NOTIFICATION"));
            broadcaster.sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "NEW_DETECTED_SPY_APP"));
        } catch (Exception error) {
            AppLogger.logException(error);
        }
    }

    public NotificationSaveTask(MyFirebaseMessagingService service, NotificationItem notificationItem, AppPreferences preferences, String fraudType, String fraudDetail) {
        this.service = service;
        this.notificationItem = notificationItem;
        this.preferences = preferences;
        this.fraudType = fraudType;
        this.fraudDetail = fraudDetail;
    }
}
