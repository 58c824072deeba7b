package app.firebase.instance;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class AppInfo {

   public final Context context;
   public String versionCode;
   public String versionName;
   public int serviceVersionCode;
   public int state = 0;

   /**
    * Prefers the configured sender id and otherwise derives it from the application id, e.g.
    * "1:1234:android:ab" gives "1234".
    */
   public static String getSenderId(FirebaseApp firebaseApp) {
      String senderId = firebaseApp.getOptions().getGcmSenderId();
      if (senderId != null) {
         return senderId;
      }
      String appId = firebaseApp.getOptions().getApplicationId();
      // Application ids of the form "1:<sender>:..." carry the sender id as second part
      if (!appId.startsWith("1:")) {
         // An id without the "1:" prefix is returned whole as the sender id.
         return appId;
      }
      String[] parts = appId.split(":");
      // Returns null when the second part is missing, e.g. "1:" splits to just ["1"].
      if (parts.length < 2) {
         return null;
      }
      String projectNumber = parts[1];
      // "1::x" has an empty second part, so it also returns null.
      if (projectNumber.isEmpty()) {
         return null;
      }
      return projectNumber;
   }

   public AppInfo(Context context) {
      this.context = context;
   }

   /**
    * Returns null and logs a warning when the package cannot be found.
    */
   public final PackageInfo getPackageInfo(String packageName) {
      try {
         return this.context.getPackageManager().getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         Log.w("FirebaseInstanceId", "Failed to find package " + e);
         return null;
      }
   }

   /**
    * Synchronized so both version fields are written together. They keep their old values if the
    * lookup fails.
    */
   public final synchronized void loadVersionInfo() {
      PackageInfo packageInfo = getPackageInfo(this.context.getPackageName());
      if (packageInfo != null) {
         this.versionCode = Integer.toString(packageInfo.versionCode);
         this.versionName = packageInfo.versionName;
      }
   }
}
