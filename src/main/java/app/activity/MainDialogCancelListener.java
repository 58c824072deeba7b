/*
 * Click handler for MainActivity's dialogs, branching on kind. Kind 0 dismisses the update dialog
 * and finishes the activity, and kind 1 only dismisses it. Kind 2 dismisses the notification
 * dialog. Any other value declines marketing.
 */
package app.activity;

import android.app.Dialog;
import android.view.View;

import bridedex.UiHelper;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.model.UserDevice;
import listener.MarketingDeclinedCallback;
import logging.AppLogger;

public final class MainDialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final MainActivity activity = this.activity;
                UiHelper.dismissSafely(activity.updateDialog);
                activity.finish();
                return;
            }
            case 1: {
                final MainActivity activity = this.activity;
                // Errors from dismissing are logged, so the click does not throw.
                try {
                    UiHelper.dismissSafely(activity.updateDialog);
                } catch (Exception ex) {
                    AppLogger.logException(ex);
                }
                return;
            }
            case 2: {
                this.activity.notificationDialog.dismiss();
                return;
            }
            // MainLoginCallback builds this with kind 3 as the marketing dialog's decline button.
            // The refusal is saved locally first and then sent to the server through phishingApi
            // with whetherMarketingInfo 0.
            default: {
                final MainActivity activity = this.activity;
                Dialog dialog = activity.marketingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.prefs.setMarketingAllowed(false);
                UserDevice device = new UserDevice();
                device.setWhetherMarketingInfo((byte) 0);
                activity.phishingApi.updateMarketingPermission(device, new MarketingDeclinedCallback());
                return;
            }
        }
    }

    public MainDialogCancelListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
