/*
 * On every start the channel is created, the current location permissions decide which foreground
 * type is used, and notification 3 is posted. If permission is held, the fused provider is asked
 * for the last location and the task goes to LocationCompleteListener. That path returns without
 * stopping the service; every other path ends in stopSelf.
 */
package com.solvovio.police.phishingeyes.services;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.solvovio.police.phishingeyes.R;

import logging.AppLogger;

/**
 * Reads the last known location once, in the foreground; without a location permission it stops
 * at once.
 */
public class LocationUpdateService extends Service {
    public static final String TAG = "LocationUpdateService";
    public static final String CHANNEL_ID = "LocationUpdateServiceChannel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.location_service_channel_name), NotificationManager.IMPORTANCE_MIN));
        }
        // Either fine or coarse location is enough, the same rule as
        // PermissionManager.hasLocationPermissions.
        final boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.location_service_text))
                .setPriority(NotificationCompat.PRIORITY_MIN);
        try {
            // The location type is used only with a permission, because newer Android refuses a
            // location-typed foreground service that lacks one; otherwise no type is given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && granted) {
                startForeground(3, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                // Posted even without permission, so the service is in the foreground before
                // stopSelf ends it.
                startForeground(3, builder.build());
            }
            if (granted) {
                LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                        .addOnCompleteListener(new LocationCompleteListener(this));
                // START_NOT_STICKY: the system does not restart the service after killing it.
                return START_NOT_STICKY;
            }
        } catch (Exception e) {
            // A failed startForeground or location call falls through to stopSelf.
            AppLogger.logException(e);
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
