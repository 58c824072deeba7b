/*
 * Wraps ContextCompat and ActivityCompat. The has and is methods return the current grant state;
 * the request methods show the system dialog, and the result arrives in the activity's
 * onRequestPermissionsResult with the given code. Storage and notification requests depend on the
 * API level, and the rationale dialog lets a caller explain the notification request before
 * asking.
 */
package com.solvovio.police.phishingeyes.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import app.agreement.RationaleCancelListener;

/**
 * Checks and requests the runtime permissions the app uses: phone, storage, location and
 * notifications.
 */
public final class PermissionManager {
    public static PermissionManager instance;
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Works for any permission string; a permission not declared by the app reports as denied.
     */
    public final boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasLocationPermissions() {
        // Coarse alone is enough, so an approximate-only grant counts as having location.
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public final boolean hasPhonePermissions() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * From API 30 this is the all-files access.
     */
    public final boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This is not a runtime permission check; the all-files grant is tracked separately by
            // the system.
            return Environment.isExternalStorageManager();
        }
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestPhonePermission(Activity activity) {
        // Both phone permissions share the PermissionActivity code, so the result handler tells
        // them apart by name.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS}, PermissionActivity.REQUEST_CODE);
    }

    /**
     * Below API 30 only; from 30 the caller opens the all-files access screen.
     */
    public final void requestStoragePermissions(Activity activity) {
        // On API 30 and above this does nothing, so a caller has to check the level before waiting
        // for a result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionActivity.REQUEST_CODE);
        }
    }

    public final void requestLocationPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionActivity.REQUEST_CODE);
    }

    /**
     * Notifications need a runtime permission from API 33.
     */
    public final void requestNotificationPermission(FragmentActivity activity, int requestCode) {
        // Below API 33 no request is made, so no result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        }
    }

    /**
     * Only the notification permission is requested here; phone, storage and location each have
     * their own method.
     */
    public final void requestPermissions(FragmentActivity activity, int requestCode) {
        requestNotificationPermission(activity, requestCode);
    }

    public static void showRationalDialog(Activity activity, View.OnClickListener onAllow, RationaleCancelListener onCancel) {
        // Both listeners receive null as the view, so they must not use it; dismissing the dialog
        // with back calls neither of them.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_notification_rationale)
                .setPositiveButton(R.string.popup_btn_ok, (dialog, which) -> onAllow.onClick(null))
                .setNegativeButton(R.string.popup_btn_close, (dialog, which) -> onCancel.onClick(null))
                .show();
    }
}
