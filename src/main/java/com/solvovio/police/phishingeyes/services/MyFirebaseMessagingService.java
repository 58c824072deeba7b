/*
 * onMessageReceived reads the data payload and picks one path in a fixed order. A present
 * appSearchLogId queues ReloadScanAppsWorker; req "need_upload" asks the server for app ids;
 * otherwise Gson turns the payload into a NotificationItem that is handled according to req. An
 * unknown req returns without showing anything. onNewToken sends a refreshed token to the server,
 * and FcmTokenSaveListener handles the reply. Every failure while handling a message is logged and
 * swallowed.
 */
package com.solvovio.police.phishingeyes.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import logging.AppLogger;

/**
 * Push messages from the server. "fraud" notices are stored as notification_item rows;
 * "information" and "marketing_information" notices are kept in the noti_* preferences that
 * MainActivity shows. Each posts notification 0. The server can also ask for a scan reload
 * (appSearchLogId, requestUserId, userDeviceId) or for APK uploads ("need_upload").
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A high-importance channel used for all three kinds of notice.
     */
    public static final String CHANNEL_ID = "PhishingEyesNotificationChannel";

    public PhishingApi serverApi;
    public LoginService loginService;
    public AppPreferences appPreferences;

    @Override
    public void onCreate() {
        ((ServiceCallback) new ServiceComponentManager(this).generatedComponent()).injectMyFirebaseMessagingService(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        serverApi.sendNewToken(token, new FcmTokenSaveListener(this, token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            final Map<String, String> data = remoteMessage.getData();
            // req defaults to "", which matches no branch below and ends at the final return.
            final String req = data.containsKey("req") ? data.get("req") : "";
            // Checked before req, so a message that has appSearchLogId is never shown as a notice.
            // All three ids must parse as long; a missing or non-numeric id throws, and the
            // message is only logged.
            if (data.containsKey("appSearchLogId")) {
                final Data input = new Data.Builder()
                        .putLong("appSearchLogId", Long.parseLong(data.get("appSearchLogId")))
                        .putLong("requestUserId", Long.parseLong(data.get("requestUserId")))
                        .putLong("userDeviceId", Long.parseLong(data.get("userDeviceId"))).build();
                // A plain enqueue with no unique name, so repeated pushes queue repeated scans.
                WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(ReloadScanAppsWorker.class).setInputData(input).build());
                return;
            }
            if (req.equals("need_upload")) {
                serverApi.getAppIdsNeedUpload(new AppIdsCallback(getApplicationContext()));
                return;
            }
            // The string map becomes JSON and is then bound to fields by name, so payload keys
            // must match NotificationItem's field names.
            final NotificationItem item = new Gson().fromJson(new JSONObject(data).toString(), NotificationItem.class);
            // 0 means the payload had no created_time, so the arrival time is used instead.
            if (item.created_time == 0) {
                item.created_time = System.currentTimeMillis();
            }
            if (req.equals("fraud")) {
                // Saved on the shared serial executor, in arrival order and off this thread; the
                // notification below is shown without waiting for the save.
                ThreadPools.getInstance().serialExecutor.execute(new NotificationSaveTask(this, item, appPreferences, req, item.target_table));
            } else if (req.equals("information") || req.equals("marketing_information")) {
                // Only the latest notice is kept, because every information push overwrites all
                // the noti_* keys; popup and image_url fall back to "" when absent.
                appPreferences.setNotiRequest(req);
                appPreferences.setNotiTable(item.target_table);
                appPreferences.preferences.edit()
                        .putString("noti_title", item.title)
                        .putString("noti_full_message", item.full_message)
                        .putString("noti_popup", data.containsKey("popup") ? data.get("popup") : "")
                        .putString("marketing_popup_image_url", data.containsKey("image_url") ? data.get("image_url") : "")
                        .putString("popup_message_window", item.popup_message).apply();
            } else {
                return;
            }
            showNotification(req, item);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Notification 0 opens MainActivity; a fraud notice opens it on the scan ("appscan").
     */
    public final void showNotification(String req, NotificationItem item) {
        // Creating a channel that already exists only updates its name, so repeating this on every
        // notice does no harm.
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.fraud_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The req extra tells MainActivity which kind of notice opened it.
        final Intent intent = new Intent(this, MainActivity.class).putExtra("NotificationMessage", req);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (req.equals("fraud")) {
            // The action makes fraud intents differ from the others under Intent.filterEquals.
            // Notices of the same kind still share one PendingIntent through request code 0, and
            // FLAG_UPDATE_CURRENT gives it the latest extras.
            intent.setAction("appscan");
        }
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Id 0 is reused for every push, so a new notice replaces the previous one in the shade.
        manager.notify(0, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(item.title)
                .setContentText(item.message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build());
    }

    /**
     * Gets the ids of installed apps whose APK the server wants, and queues one upload per app.
     */
    public static class AppIdsCallback implements ResultCallback {
        public final Context context;

        public AppIdsCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(Object data) {
            try {
                // The reply must be a JSONObject with an appIds array; a wrong type or missing key
                // is caught below, and nothing is queued.
                final JSONArray appIds = ((JSONObject) data).getJSONArray("appIds");
                for (int i = 0; i < appIds.length(); i++) {
                    final String appId = appIds.getString(i);
                    // Each id has its own try, so an app that is not installed is logged and the
                    // loop goes on with the next id.
                    try {
                        final PackageInfo info = context.getPackageManager().getPackageInfo(appId, 0);
                        final Data input = new Data.Builder().putString("id", appId)
                                .putString("filePath", info.applicationInfo.sourceDir).build();
                        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(SendApkFileWorker.class).setInputData(input).build());
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }

        @Override
        public void onFailure(String message, boolean flag) {
        }
    }
}
