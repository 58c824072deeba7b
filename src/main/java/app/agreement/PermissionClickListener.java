package app.agreement;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import bridedex.UiHelper;
import logging.AppLogger;

/**
 * One click handler for several PermissionActivity buttons. The action value picks the behaviour.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PermissionActivity permissionActivity = this.activity;
        switch (action) {
            case 0:
                // Asks only for the first missing permission, in the order phone, storage,
                // location. Each later one needs another click.
                if (!permissionActivity.permissionManager.hasPhonePermissions()) {
                    permissionActivity.permissionManager.getClass();
                    PermissionManager.requestPhonePermission(permissionActivity);
                    return;
                } else {
                    if (!permissionActivity.permissionManager.isStoragePermissionGranted()) {
                        permissionActivity.requestAppOp("android:manage_external_storage");
                        permissionActivity.permissionManager.requestStoragePermissions(permissionActivity);
                        return;
                    }
                    // Location is requested only if it is missing and locationRow is not
                    // enabled.
                    if (!permissionActivity.permissionManager.hasLocationPermissions() && !permissionActivity.locationRow.isEnabled()) {
                        permissionActivity.permissionManager.requestLocationPermissions(permissionActivity);
                        return;
                    }
                    // When nothing needs asking, the state is refreshed instead.
                    permissionActivity.refreshState();
                    return;
                }
            case 1: {
                int requestCode = PermissionActivity.REQUEST_CODE;
                permissionActivity.finish();
                break;
            }
            case 2: {
                int requestCode = PermissionActivity.REQUEST_CODE;
                permissionActivity.finish();
                break;
            }
            case 3: {
                int requestCode = PermissionActivity.REQUEST_CODE;
                permissionActivity.recheckPermissions();
                break;
            }
            default:
                UiHelper.dismissSafely(permissionActivity.dialog);
                try {
                    // Request code 24 marks the return from the settings screens, both here and in
                    // the fallback.
                    permissionActivity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", permissionActivity.getPackageName(), null)), 24);
                    break;
                } catch (ActivityNotFoundException e) {
                    AppLogger.logger.error("Exception", e, new Object[0]);
                    permissionActivity.startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 24);
                    return;
                }
        }
    }
}
