/*
 * A click dispatcher holding two objects whose types depend on kind; onClick casts first and
 * second and runs one of eight actions. The branches close update or confirm dialogs and then
 * notify a callback, request permissions from the agreement screen, or open an agreement's detail
 * page in BaseActivity with a slide animation. Others open an ad link and report the click, cancel
 * an upload popup, or close the image popup activity. Kinds 0, 4 and 6 catch and log exceptions;
 * the other branches let them propagate to the caller.
 */
package app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.ui.common.BaseActivity;
import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

import app.util.Notifier;
import app.agreement.AdsClickCallback;
import app.agreement.AgreementDetailFragment;
import app.agreement.AgreementFragment;
import app.agreement.AppSearchFragment;
import app.agreement.UploadViewHolder;
import app.popup.ActionCallback;
import app.popup.ScreenEventFragment;
import bridedex.UiHelper;
import logging.AppLogger;

public final class GenericClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    /**
     * Primary object for the chosen kind: an activity, fragment, adapter or view holder, cast in
     * onClick.
     */
    public final Object first;
    /**
     * Secondary object, such as a callback, host activity, model, view or action string; only kind
     * 1 checks it for null.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) first;
                Notifier notifier = (Notifier) second;
                try {
                    // The update dialog is closed before the notifier fires, so the callback runs
                    // with the dialog already gone.
                    UiHelper.dismissSafely(activity.updateDialog);
                    notifier.onFinished();
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            case 1:
                SplashActivity splashActivity = (SplashActivity) first;
                ActionCallback callback = (ActionCallback) second;
                UiHelper.dismissSafely(splashActivity.confirmDialog);
                // The callback is optional: a null callback just closes the confirm dialog.
                if (callback != null) {
                    callback.onAction();
                    break;
                }
                break;
            case 2:
                AgreementFragment fragment = (AgreementFragment) first;
                FragmentActivity host = (FragmentActivity) second;
                // The counter is pre-incremented, so the first request passes 1, the second passes
                // 2, and the stored count equals the last value sent.
                fragment.permissionHelper.requestPermissions(host, ++fragment.permissionRequestCount);
                break;
            case 3:
                AgreementFragment.AgreementAdapter adapter = (AgreementFragment.AgreementAdapter) first;
                PeAppAgreementModel agreement = (PeAppAgreementModel) second;
                Fragment hostFragment = adapter.owner;
                String title = agreement.getAgreementTitle();
                String link = agreement.getAgreementLink();
                Context context = hostFragment.getActivity();
                // The activity_manager extras carry the title, the link and the canonical name of
                // the fragment for BaseActivity to host.
                Intent intent = new Intent(context, BaseActivity.class);
                intent.putExtra("activity_manager_fragment_title", title);
                intent.putExtra("activity_manager_param", link);
                intent.putExtra("activity_manager_fragment", AgreementDetailFragment.class.getCanonicalName());
                // The activity starts with custom slide-left enter and exit animations, built from
                // the application context.
                ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeCustomAnimation(context.getApplicationContext(), R.anim.slide_left_in, R.anim.slide_left_out).toBundle());
                break;
            case 4:
                AppSearchFragment.AdBannerAdapter bannerAdapter = (AppSearchFragment.AdBannerAdapter) first;
                ManageAdvertisementContents ad = (ManageAdvertisementContents) second;
                try {
                    // The ad opens before the click is reported. If building or starting the
                    // intent throws, the report is skipped and the error is logged.
                    Intent adIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAdUrl()));
                    bannerAdapter.owner.startActivity(adIntent);
                    bannerAdapter.owner.phishingApi.sendAdsClick(ad.getManageAdvertisementContentsId(), new AdsClickCallback());
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            case 5:
                UploadViewHolder holder = (UploadViewHolder) first;
                View anchor = (View) second;
                PopupWindow popup = holder.popup;
                // The popup is dismissed only if it is showing.
                if (popup != null && popup.isShowing()) {
                    holder.popup.dismiss();
                }
                if (holder.anchor != null) {
                    // The anchor is cast to ViewGroup and given a dim amount of 0.0f.
                    UiHelper.setOverlayDim((ViewGroup) holder.anchor, 0.0f);
                }
                // The toast's context comes from the clicked view passed as second.
                Toast.makeText(anchor.getContext(), R.string.upload_cancel, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                ScreenEventFragment eventFragment = (ScreenEventFragment) first;
                Notifier dialogNotifier = (Notifier) second;
                try {
                    Dialog dialog = eventFragment.confirmDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The notifier runs even when no confirm dialog was set.
                    dialogNotifier.onFinished();
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            default:
                ImagePopupActivity popupActivity = (ImagePopupActivity) first;
                String action = (String) second;
                // An action of close, in any case, calls finishAffinity; any other string finishes
                // only this activity. This branch writes no preferences.
                if (action.equalsIgnoreCase("close")) {
                    popupActivity.finishAffinity();
                    return;
                } else {
                    popupActivity.finish();
                    return;
                }
        }
    }

    public GenericClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
