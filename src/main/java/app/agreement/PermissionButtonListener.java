/*
 * Dispatches a permission-screen click by action code: 0 and 1 both re-run the permission check, 2
 * closes the activity, and any other value first dismisses the activity's dialog and then closes
 * it.
 */
package app.agreement;

import android.view.View;

import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import bridedex.UiHelper;

public final class PermissionButtonListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionButtonListener(PermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.recheckPermissions();
                return;
            }
            case 1: {
                activity.recheckPermissions();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            default:
                UiHelper.dismissSafely(activity.dialog);
                activity.finish();
                return;
        }
    }
}
