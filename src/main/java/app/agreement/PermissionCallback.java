/*
 * Single-method callback interface whose one method receives a PermissionActivity.
 */
package app.agreement;

import com.solvovio.police.phishingeyes.ui.PermissionActivity;

public interface PermissionCallback {
    void onPermissionResult(PermissionActivity permissionActivity);
}
