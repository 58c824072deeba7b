/*
 * Watches app-op changes and reacts only to those for this app's own package, ignoring any
 * callback with a null op or package. An overlay-permission change refreshes the permission
 * screen; storage-op changes clear the matching entries from the activity's requestedPermissions
 * and close the screen it launched with its request code.
 */
package app.agreement;

import android.app.AppOpsManager;
import android.os.Build;

import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import data.AppDatabase2;

public final class AppOpsChangeListener implements AppOpsManager.OnOpChangedListener {
    public final PermissionActivity activity;

    public AppOpsChangeListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        // The package check filters out op changes reported for other apps.
        if (op != null && packageName != null && packageName.equals(activity.getPackageName())) {
            switch (op) {
                case "android:system_alert_window":
                    activity.refreshState();
                    return;
                // Both storage ops act only once storage access is granted. They then drop both
                // entries from requestedPermissions and close the activity started with request code
                // 22.
                case "android:write_external_storage":
                case "android:read_external_storage":
                    AppDatabase2.log("OpChangeListener: " + op);
                    if (!activity.permissionManager.isStoragePermissionGranted()) {
                        return;
                    }
                    activity.requestedPermissions.remove("android.permission.READ_EXTERNAL_STORAGE");
                    activity.requestedPermissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
                    activity.finishActivity(PermissionActivity.REQUEST_CODE);
                    return;
                case "android:manage_external_storage":
                    AppDatabase2.log("OpChangeListener: manage_external_storage");
                    // On API 30 and later the entry is dropped without calling
                    // isStoragePermissionGranted; on older versions the change is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.requestedPermissions.remove("android.permission.MANAGE_EXTERNAL_STORAGE");
                        activity.finishActivity(PermissionActivity.REQUEST_CODE);
                    }
                    return;
                // Any other op is logged and otherwise ignored.
                default:
                    AppDatabase2.log("Unknown op: " + op);
                    return;
            }
        }
    }
}
