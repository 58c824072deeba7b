/*
 * Callbacks MainActivity uses around login and sync. As a Consumer, kind 1 stores the secret id
 * and server FCM token from an OldSyncResponse and then rechecks login. Any other kind applies a
 * UserLoginResponse in order: version codes, app-list sync settings, advertisement frames, ad
 * targeting, then popup 0. As a LoginCallback, onResult starts the initial scan and may offer the
 * marketing dialog. As an Action, perform hides the progress bar and asks for scan results to be
 * reloaded.
 */
package app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.ErrorHandlingActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AdInfoModel;
import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.model.response.OldSyncResponse;
import com.solvovio.police.phishingeyes.model.response.UserLoginResponse;
import com.solvovio.police.phishingeyes.services.LoginCallback;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import app.agreement.MarketingDialog;
import io.reactivex.rxjava3.functions.Consumer;
import jobs.BackgroundJob;
import logging.AppLogger;
import androidx.core.content.ContextCompat;
import advertisement.AdUpdateTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainLoginCallback implements ErrorHandlingActivity.Tag, Consumer, LoginCallback, ErrorHandlingActivity.Action {
    /**
     * Chooses the accept branch: 1 for OldSyncResponse, any other value for UserLoginResponse;
     * onResult and perform never read it.
     */
    public final int kind;
    public final MainActivity activity;

    @Override public final void accept(Object value) {
        switch (kind) {
            case 1: {
                final MainActivity activity = this.activity;
                // If kind does not match the response type handed in, this cast throws
                // ClassCastException.
                final OldSyncResponse response = (OldSyncResponse) value;
                activity.prefs.preferences.edit().putString("secret_id", response.getSecretId()).apply();
                activity.prefs.preferences.edit().putString("server_fcm_token", response.getFcmToken()).apply();
                // apply updates the in-memory preferences at once, so any read of these keys in
                // checkLoginStatus already sees the new values.
                activity.checkLoginStatus();
                return;
            }
            default: {
                final MainActivity activity = this.activity;
                final UserLoginResponse response = (UserLoginResponse) value;
                AppLogger.logger.debug("UserLoginResponse: %s", response);
                MasterConfigProcessor versionStore = activity.masterConfigProcessor;
                boolean changeAndroidVersion = response.isChangeAndroidVersion();
                int androidVersion = response.getAndroidVersion();
                boolean changeMessageVersion = response.isChangeMessageVersion();
                Integer messageVersion = response.getMessageVersion();
                // Each version is written only when its change flag is set, so an unchanged
                // version keeps the code stored earlier.
                if (changeAndroidVersion) {
                    versionStore.preferences.preferences.edit().putInt("server_app_version_code", androidVersion).apply();
                }
                if (changeMessageVersion) {
                    // If the flag is set but messageVersion is null, unboxing throws
                    // NullPointerException outside any try block here.
                    int messageVersionValue = messageVersion;
                    versionStore.preferences.preferences.edit().putInt("messageVersion", messageVersionValue).apply();
                }
                // The twelve arguments are three groups of four, each a change flag, a sync value,
                // an add list and a remove list: for target RC apps, collected apps and collected
                // install sources.
                activity.masterConfigProcessor.updateSyncState(response.isChangeTargetRcAppSync(), response.getTargetRcAppSync(), response.getAddTargetRcAppList(), response.getRemoveTargetRcAppList(), response.isChangeCollectAppSync(), response.getCollectAppSync(), response.getAddCollectAppList(), response.getRemoveCollectAppList(), response.isChangeCollectInstallSourceSync(), response.getCollectInstallSourceSync(), response.getAddCollectInstallSourceList(), response.getRemoveCollectInstallSourceList());
                MasterConfigProcessor adStore = activity.masterConfigProcessor;
                boolean updateAd = response.isUpdateAd();
                List<AdInfoModel> adInfoList = response.getAdInfo();
                List<String> removedFrameNames = response.getRemovedAdFrameNameList();
                // All ad handling is skipped unless updateAd is set. Errors inside it reach the
                // outer catch, so targeting and the popup still run.
                if (updateAd) {
                    // Popup flags go to the preferences; the ad database work runs on the thread pool
                    try {
                        if (adInfoList != null && !adInfoList.isEmpty()) {
                            ArrayList<ManageAdvertisement> advertisements = new ArrayList<>();
                            HashMap<String, List<ManageAdvertisementContents>> contentsByFrame = new HashMap<>();
                            for (AdInfoModel model : adInfoList) {
                                String frameName = model.getAdFrameName();
                                // Frame names match case-insensitively. "open" and "close" frames
                                // also copy their first content item into the open_popup_* or
                                // close_popup_* keys and set the display flag.
                                if (frameName.equalsIgnoreCase("open")) {
                                    // get(0) throws if an open or close frame has no content
                                    // items, which abandons the rest of the ad update through the
                                    // outer catch.
                                    ManageAdvertisementContents contents = model.getManageAdvertisementContentsMinList().get(0);
                                    adStore.preferences.preferences.edit().putBoolean("open_popup_display", true).apply();
                                    Long id = contents.getManageAdvertisementContentsId();
                                    adStore.preferences.preferences.edit().putLong("open_popup_id", id).apply();
                                    adStore.preferences.preferences.edit().putString("open_popup_content", contents.getAdContents()).apply();
                                    adStore.preferences.preferences.edit().putString("open_popup_url", contents.getAdUrl()).apply();
                                } else if (frameName.equalsIgnoreCase("close")) {
                                    ManageAdvertisementContents contents = model.getManageAdvertisementContentsMinList().get(0);
                                    adStore.preferences.preferences.edit().putBoolean("close_popup_display", true).apply();
                                    Long id = contents.getManageAdvertisementContentsId();
                                    adStore.preferences.preferences.edit().putLong("close_popup_id", id).apply();
                                    adStore.preferences.preferences.edit().putString("close_popup_content", contents.getAdContents()).apply();
                                    adStore.preferences.preferences.edit().putString("close_popup_url", contents.getAdUrl()).apply();
                                }
                                // Every frame, open and close included, gets a ManageAdvertisement
                                // entry and a contents list for AdUpdateTask.
                                ManageAdvertisement advertisement = new ManageAdvertisement();
                                advertisement.setAdFrameName(frameName);
                                advertisement.setVersion(model.getVersion());
                                advertisement.setBannerType(model.getBannerType());
                                advertisement.setAdCycle(model.getAdCycle());
                                advertisements.add(advertisement);
                                List<ManageAdvertisementContents> contentsList = model.getManageAdvertisementContentsMinList();
                                for (ManageAdvertisementContents contents : contentsList) {
                                    // Each content item is tagged with its frame name in place, so
                                    // the lists handed on carry the frame they belong to.
                                    contents.setAdFrameName(frameName);
                                }
                                // If two models share a frame name, the later list replaces the
                                // earlier one in the map, while the advertisements list keeps both
                                // entries.
                                contentsByFrame.put(frameName, contentsList);
                            }
                            try {
                                // The save task, the removal job and the last task below all go to
                                // the same serialExecutor in that order. Each submission has its
                                // own catch, so one failing to submit does not stop the others.
                                ThreadPools.getInstance().serialExecutor.execute(new AdUpdateTask(adStore, advertisements, contentsByFrame));
                            } catch (Exception ex) {
                                AppLogger.logger.warn("saveAdDatabase Error : " + ex);
                            }
                        }
                        // A removed open or close frame only turns its display flag off; the
                        // stored popup id, content and url keys stay as they were.
                        if (removedFrameNames != null && !removedFrameNames.isEmpty()) {
                            for (String frameName : removedFrameNames) {
                                if (frameName.equalsIgnoreCase("open")) {
                                    adStore.preferences.preferences.edit().putBoolean("open_popup_display", false).apply();
                                } else if (frameName.equalsIgnoreCase("close")) {
                                    adStore.preferences.preferences.edit().putBoolean("close_popup_display", false).apply();
                                }
                            }
                            try {
                                ThreadPools.getInstance().serialExecutor.execute(new BackgroundJob(11, adStore, removedFrameNames));
                            } catch (Exception ex) {
                                AppLogger.logger.warn("removeAdDatabase Error : " + ex);
                            }
                        }
                        try {
                            // Submitted on every ad update, even when both lists are null or
                            // empty.
                            ThreadPools.getInstance().serialExecutor.execute(new androidx.activity.h(adStore, 11));
                        } catch (Exception ex) {
                            AppLogger.logger.warn("setAdVersion Error : " + ex);
                        }
                    } catch (Exception ex) {
                        AppLogger.logger.error("saveAdInfo Error : ", ex);
                    }
                }
                boolean changeTargeting = response.isChangeAdTargetingOpen();
                int targetingVersion = response.getAdTargetingOpenVersion();
                List<AdvertisementTargeting> targetingList = response.getAdTargetingOpenList();
                if (changeTargeting) {
                    activity.masterConfigProcessor.updateAdvertisementTargeting(targetingVersion, targetingList);
                }
                // Runs after targeting whether or not updateAd was set, passing the activity's
                // stateSaved flag.
                activity.showPopup(0, activity.stateSaved);
                return;
            }
        }
    }

    public MainLoginCallback(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * When success is false, the user is logged out only if showFailedToLogin is also true; nothing
     * else runs.
     */
    @Override public final void onResult(final boolean success, final boolean showFailedToLogin) {
        final MainActivity activity = this.activity;
        if (!success) {
            try {
                AppLogger.logger.info("User is not logged in");
                if (showFailedToLogin) {
                    activity.logout();
                }
            } catch (Exception ex) {
                AppLogger.logException(ex);
            }
            return;
        }
        try {
            // The initial scan starts only while is_collect_app is false; when it is true, the
            // method goes straight to the marketing check.
            if (!activity.prefs.preferences.getBoolean("is_collect_app", false)) {
                // The permission results are not used here
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                try {
                    // The key is read again before the status views are updated, and the scan
                    // starts even if updating those views failed.
                    if (!activity.prefs.preferences.getBoolean("is_collect_app", false)) {
                        try {
                            ((TextView) activity.binding.statusText).setText(R.string.init_system_message);
                            ((RelativeLayout) activity.binding.mainLayoutProgressBar).setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            AppLogger.logException(ex);
                        }
                    }
                    activity.startInitialScan();
                } catch (Exception ex) {
                    // If startInitialScan throws, the progress bar shown above is hidden again.
                    AppLogger.logException(ex);
                    activity.hideProgressBar();
                }
            }
        } catch (Exception ex) {
            // Only the preference read or the permission checks can reach this catch. If hiding
            // the progress bar also fails, the method returns without offering the marketing
            // dialog.
            try {
                AppLogger.logException(ex);
                activity.hideProgressBar();
            } catch (Exception ex2) {
                AppLogger.logException(ex2);
                return;
            }
        }
        try {
            // The marketing dialog is offered whenever has_answer_allow_marketing is false, with
            // decline listener kind 3 and accept listener kind 2.
            if (!activity.prefs.preferences.getBoolean("has_answer_allow_marketing", false)) {
                activity.marketingDialog = new MarketingDialog(activity, new MainDialogCancelListener(activity, 3), new MainDialogClickListener(activity, 2));
                // The dialog is stored in marketingDialog even while the activity is finishing,
                // but it is shown only when the activity is not finishing.
                if (!activity.isFinishing()) {
                    activity.marketingDialog.show();
                }
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers registered with it in
     * this process receive the reload request; failures are logged.
     */
    @Override public final void perform() {
        final MainActivity activity = this.activity;
        try {
            activity.hideProgressBar();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.putExtra("MSG", "RELOAD_APP_SCAN_RESULT");
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

}
