/*
 * Resuming drives the screen: each onResume, and every permission or settings result, re-runs
 * refreshState. refreshState redraws the three check marks and leaves for the splash once phone is
 * granted and location is either granted or answered. Allow and Close taps go to
 * PermissionClickListener, and the settings dialog's buttons go to listeners in the same package,
 * keyed by a small int. Storage does not decide whether the screen is left. All-files access is
 * requested through the system settings screen and watched with an AppOps listener, which
 * onDestroy removes.
 */
package com.solvovio.police.phishingeyes.ui;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PermissionManager;

import java.util.ArrayList;

import app.agreement.AppOpsChangeListener;
import app.agreement.BaseAgreementActivity;
import app.agreement.PermissionButtonListener;
import app.agreement.PermissionClickListener;
import bridedex.UiHelper;

/**
 * Asks for phone, storage and location, one per tap of Allow. Once phone is granted and location
 * is granted or answered, it returns to the splash screen, which routes on.
 */
public class PermissionActivity extends BaseAgreementActivity {
    /**
     * Request code for the all-files access screen; onActivityResult also accepts one other code.
     */
    public static int REQUEST_CODE = 22;
    public AppPreferences appSettings;
    public PermissionManager permissionManager;
    /** The location row; enabled once location is granted or answered. */
    public View locationRow;
    /**
     * The settings dialog; it is replaced rather than stacked, and dismissed on destroy.
     */
    public Dialog dialog;
    public final ArrayList<String> requestedPermissions = new ArrayList<>();
    public TextView phoneRow;
    public TextView storageRow;
    /**
     * Created at most once per activity and unregistered in onDestroy.
     */
    public AppOpsChangeListener opsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        phoneRow = findViewById(R.id.text_permission_phone);
        storageRow = findViewById(R.id.text_permission_storage);
        locationRow = findViewById(R.id.text_permission_location);
        // Listener mode 0 handles Allow and mode 1 handles Close.
        findViewById(R.id.btn_permission_allow).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.btn_permission_close).setOnClickListener(new PermissionClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every return, including coming back from the system settings screens.
        refreshState();
    }

    @Override
    public void onDestroy() {
        if (opsListener != null) {
            ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).stopWatchingMode(opsListener);
        }
        UiHelper.dismissSafely(dialog);
        super.onDestroy();
    }

    /** Opens the all-files access screen (request 22) and watches the op until it changes. */
    public final void requestAppOp(String op) {
        // Below Android R there is no all-files access screen, so nothing is watched or requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        // One watcher per activity: later calls reuse it instead of registering again.
        if (opsListener == null) {
            opsListener = new AppOpsChangeListener(this);
            ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).startWatchingMode(op, getPackageName(), opsListener);
        }
        requestedPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", getPackageName(), null)), REQUEST_CODE);
    }

    /** Shows what is granted; when phone and location are settled, goes back to the splash. */
    public final void refreshState() {
        boolean phone = permissionManager.hasPhonePermissions();
        // An answered location request counts as settled even if it was denied, so refusing
        // location does not block leaving.
        boolean location = permissionManager.hasLocationPermissions() || appSettings.isAnswerLocationPermission();
        setRowState(phoneRow, phone);
        setRowState(storageRow, permissionManager.isStoragePermissionGranted());
        setRowState((TextView) locationRow, location);
        locationRow.setEnabled(location);
        // Storage is shown but not required. For example, phone granted, location denied but
        // answered and storage missing still leads to the splash.
        if (phone && location) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // CLEAR_TOP returns to an existing splash and closes the screens above it; finish
            // removes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    public final void recheckPermissions() {
        // The dialog is dismissed first so it does not stay on screen while the state is redrawn.
        UiHelper.dismissSafely(dialog);
        refreshState();
    }

    public final void setRowState(TextView row, boolean granted) {
        // Only the start drawable changes; the zeros leave the top, end and bottom slots empty.
        row.setCompoundDrawablesWithIntrinsicBounds(granted ? R.drawable.ic_select_checked : R.drawable.ic_select_unchecked, 0, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_CODE || requestCode == 24) {
            recheckPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            // Any location entry in the result, granted or not, marks location as answered.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                appSettings.preferences.edit().putBoolean("answer_location_permission", true).apply();
            }
        }
        // A phone request that was denied for good can only be granted in the app settings.
        if (!permissionManager.hasPhonePermissions() && permissions.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            showSettingsDialog();
            return;
        }
        // Also reached when the permission array is empty, as it is after a cancelled request.
        refreshState();
    }

    public final void showSettingsDialog() {
        UiHelper.dismissSafely(dialog);
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_permission_settings);
        dialog.findViewById(R.id.btn_permission_settings).setOnClickListener(new PermissionClickListener(this, 4));
        dialog.findViewById(R.id.btn_permission_dialog_close).setOnClickListener(new PermissionButtonListener(this, 3));
        // A finishing activity cannot host a new window, so the dialog is built but not shown.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
