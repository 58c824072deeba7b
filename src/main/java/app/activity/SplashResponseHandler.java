/*
 * Consumes splash-screen responses according to kind. Kind 1 reads the value as a master sync
 * response and applies it to stored settings. Any other kind reads it as an integrity response,
 * which either continues routing or shows a failure dialog. As an ActionCallback it finishes the
 * splash activity, and a kind 3 instance is passed to that failure dialog as its action.
 */
package app.activity;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.response.IntegrityResponse;
import com.solvovio.police.phishingeyes.model.response.MasterSyncResponse;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import io.reactivex.rxjava3.functions.Consumer;
import app.popup.ActionCallback;
import logging.AppLogger;

public final class SplashResponseHandler implements ActionCallback, Consumer {
    public final int kind;
    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        switch (kind) {
            default:
                // Every kind finishes the activity here.
                activity.finish();
                break;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                SplashActivity activity2 = activity;
                MasterSyncResponse response = (MasterSyncResponse) value;
                MasterConfigProcessor processor = activity2.masterConfigLoader;
                boolean changeAndroidVersion = response.isChangeAndroidVersion();
                int androidVersion = response.getAndroidVersion();
                boolean changeMessageVersion = response.isChangeMessageVersion();
                Integer messageVersion = response.getMessageVersion();
                // Each version is written only when its change flag is set, so an unchanged
                // version leaves the stored value as it was.
                if (changeAndroidVersion) {
                    processor.preferences.preferences.edit().putInt("server_app_version_code", androidVersion).apply();
                }
                if (changeMessageVersion) {
                    com.solvovio.police.phishingeyes.services.AppPreferences preferences = processor.preferences;
                    int intValue = messageVersion;
                    preferences.preferences.edit().putInt("messageVersion", intValue).apply();
                }
                // Three app lists (target, collect and install source) are each passed as change
                // flag, sync value, add list and remove list, in that order, in one call.
                activity2.masterConfigLoader.updateSyncState(response.isChangeTargetRcAppSync(), response.getTargetRcAppSync(), response.getAddTargetRcAppList(), response.getRemoveTargetRcAppList(), response.isChangeCollectAppSync(), response.getCollectAppSync(), response.getAddCollectAppList(), response.getRemoveCollectAppList(), response.isChangeCollectInstallSourceSync(), response.getCollectInstallSourceSync(), response.getAddCollectInstallSourceList(), response.getRemoveCollectInstallSourceList());
                break;
            default:
                SplashActivity activity3 = activity;
                IntegrityResponse response2 = (IntegrityResponse) value;
                Object[] args = {response2.toString()};
                AppLogger.tree.debug("Integrity response: %s", args);
                // Only a result of N, ignoring case, counts as failure; any other result,
                // including null, proceeds to routing.
                if (!"N".equalsIgnoreCase(response2.getData().getResult())) {
                    activity3.routeToNextScreen();
                    break;
                } else {
                    // The dialog has no title, and its action is a handler whose onAction finishes
                    // the splash activity.
                    activity3.showConfirmDialog(activity3, null, activity3.getString(R.string.msg_device_failed_integrity), new SplashResponseHandler(activity3, 3));
                    break;
                }
        }
    }
}
