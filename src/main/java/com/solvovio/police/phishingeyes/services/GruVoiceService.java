/*
 * Runs as a sticky foreground service. onCreate first receives its dependencies from the Hilt
 * component, then posts a minimum-priority notification and registers a receiver for package added
 * and removed broadcasts. Each broadcast queues SendInstalledAppsWorker with empty input, so the
 * worker is not told which package changed. The receiver is unregistered in onDestroy, and the
 * service cannot be bound.
 */
package com.solvovio.police.phishingeyes.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import bridedex.WorkScheduler;
import logging.AppLogger;

/**
 * Keeps the app running in the foreground and watches app installs and removals: each change is
 * sent to the server, and a removal is told to the home screen (RELOAD_APP_REMOVE with APPID).
 */
public class GruVoiceService extends Service {
    /**
     * Also the id of the notification channel created on API 26 and above.
     */
    public static final String CHANNEL_ID = "GruVoiceServiceChannel";

    public PhishingApi apiClient;
    public AppPreferences preferences;
    public AppDataFetcher fetcher;
    public MasterConfigProcessor configProcessor;

    /**
     * Handles both actions; a removal sends a local broadcast first and then queues the same
     * worker as an install.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // getData is the package: URI, and its scheme-specific part is the package name;
                // for example, package:com.example.app gives com.example.app.
                if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && intent.getData() != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.MAIN")
                            .putExtra("MSG", "RELOAD_APP_REMOVE").putExtra("APPID", intent.getData().getSchemeSpecificPart()));
                }
                // Runs for installs and removals alike; exceptions are logged so that one bad
                // broadcast does not crash the service.
                WorkScheduler.enqueueWorker(context, SendInstalledAppsWorker.class, Data.EMPTY);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    };

    @Override
    public void onCreate() {
        ((VoiceServiceInjector) new ServiceComponentManager(this).generatedComponent()).injectGruVoiceService(this);
        super.onCreate();
        startInForeground();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would not
        // match them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    /**
     * Tapping the notification opens MainActivity with "SETTING", which opens this channel's
     * settings.
     */
    public final void startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.voice_service_channel_name), NotificationManager.IMPORTANCE_MIN));
        }
        final Intent intent = new Intent(this, MainActivity.class).putExtra("NotificationMessage", "SETTING");
        // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT refreshes the extras of an
        // existing PendingIntent with request code 1.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.voice_service_text))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(pendingIntent);
        // From API 29 the foreground service type is passed explicitly, and it has to be one the
        // service declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Notification id 2 is separate from the location service's 3 and the push notices' 0,
            // so none of them replaces another.
            startForeground(2, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(2, builder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, passing a null
        // intent, which this method ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
