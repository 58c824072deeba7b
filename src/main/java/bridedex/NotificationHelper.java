/*
 * Helpers for a foreground-style notification and a running-service check. isServiceRunning
 * matches a service class by its fully qualified name against ActivityManager's running-service
 * list. createNotification builds a minimal notification that opens MainActivity. Below API 24 it
 * sets a message and minimum priority on the builder. From API 26 it first ensures a notification
 * channel with minimum importance exists. Both branches share one fixed channel id.
 */
package bridedex;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service rather than a capped count.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Notification createNotification(Context context) {
        String title = context.getString(R.string.notification_title_text);
        String channelId = "com.solvovio.police.phishingeyes.services.SearchAppsWorker";
        // Before API 24, priority on the builder controls how the notification shows, and the
        // channel id is ignored by the platform.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String message = context.getString(R.string.notification_desc_text);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setPriority(Notification.PRIORITY_MIN);
            builder.setSmallIcon(R.mipmap.ic_launcher_round);

            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            builder.setContentIntent(pendingIntent);
            return builder.build();
        }
        else {

            // API 24 and 25 take the outer branch but skip this step, since channels start at API
            // 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = context.getString(R.string.app_name);
                String description = context.getString(R.string.notification_service_description_text);
                int importance = NotificationManager.IMPORTANCE_MIN;
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                channel.setDescription(description);

                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                // The channel is created only when missing, so an existing channel keeps its name
                // and description.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            Intent intent = new Intent(context, MainActivity.class);
            // Request code 0 and the same target give the same PendingIntent each call;
            // FLAG_UPDATE_CURRENT refreshes it instead of making a new one.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(title);
            // In this branch the body text is a fixed literal, not the localized description used
            // in the older-API branch.
            builder.setContentText("SearchAppsWorker");

            builder.setSmallIcon(R.mipmap.ic_launcher_round);
            builder.setContentIntent(pendingIntent);

            return builder.build();            
        }
    }
}
