/*
 * Click handler for MainActivity's dialogs, branching on kind. Kind 0 dismisses the update dialog
 * and opens the store page for this app's own package. Kind 1 dismisses the image popup. Any other
 * value records that the user accepted marketing.
 */
package app.activity;

import android.app.Dialog;
import android.view.View;

import bridedex.UiHelper;
import callback.MarketingAllowedCallback;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.model.UserDevice;
import logging.AppLogger;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final MainActivity activity = this.activity;
                try {
                    UiHelper.dismissSafely(activity.updateDialog);
                    // Any failure in dismissing the dialog or opening the store is logged rather
                    // than thrown.
                    activity.openPlayStore(activity.getPackageName());
                } catch (Exception e) {
                    AppLogger.logger.error("Failed", e);
                }
                return;
            }
            case 1: {
                this.activity.imagePopup.dismiss();
                return;
            }
            default: {
                final MainActivity activity = this.activity;
                Dialog dialog = activity.marketingDialog;
                // marketingDialog is null when the marketing dialog was never created.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // MainLoginCallback builds this with kind 2 as the accept button. The consent is
                // saved locally before the server call, which sends whetherMarketingInfo 1.
                activity.prefs.setMarketingAllowed(true);
                UserDevice device = new UserDevice();
                device.setWhetherMarketingInfo((byte) 1);
                activity.phishingApi.updateMarketingPermission(device, new MarketingAllowedCallback());
                return;
            }
        }
    }

    public MainDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
