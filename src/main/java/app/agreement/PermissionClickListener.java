/*
 * Handles the permission screen's buttons by action code. Action 0 walks phone, storage and
 * location access in that order and requests only the first one still missing, so one click asks
 * for one group; when none is missing it refreshes the screen. Actions 1 and 2 close the activity,
 * 3 re-runs the check, and any other value dismisses the dialog and opens this app's system
 * settings page.
 */
package app.agreement;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import bridedex.UiHelper;
import logging.AppLogger;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (!activity.permissionManager.hasPhonePermissions()) {
                    PermissionManager.requestPhonePermission(activity);
                    return;
                } else {
                    if (!activity.permissionManager.isStoragePermissionGranted()) {
                        // Storage is asked for both as the manage-external-storage app op and
                        // through the regular storage permission request, in that order.
                        activity.requestAppOp("android:manage_external_storage");
                        activity.permissionManager.requestStoragePermissions(activity);
                        return;
                    }
                    // Location is requested only if it is missing and locationRow is not
                    // enabled.
                    if (!activity.permissionManager.hasLocationPermissions() && !activity.locationRow.isEnabled()) {
                        activity.permissionManager.requestLocationPermissions(activity);
                        return;
                    }
                    activity.refreshState();
                    return;
                }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                activity.finish();
                break;
            }
            case 3: {
                activity.recheckPermissions();
                break;
            }
            default:
                UiHelper.dismissSafely(activity.dialog);
                try {
                    // Request code 24 lets the activity recognise the return from settings; the
                    // package URI opens this app's own details page.
                    activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)), 24);
                    break;
                } catch (ActivityNotFoundException e) {
                    AppLogger.logger.error("Exception", e, new Object[0]);
                    activity.startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 24);
                    return;
                }
        }
    }
}
