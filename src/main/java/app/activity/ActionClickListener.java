/*
 * Dispatches one shared click handler across several screens. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects before
 * running that screen's action. The actions stop a popup service, toggle every agreement checkbox,
 * dismiss error and alert dialogs, report an ad click before opening its link, or dismiss a
 * confirm dialog and forward to its cancel listener. Any other kind dismisses an EmptyDialog. Each
 * kind must be paired with a target of the matching type, or the cast throws ClassCastException.
 */
package app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvovio.police.phishingeyes.model.request.AdsClickRequest;
import com.solvovio.police.phishingeyes.model.request.AdsClickRequestBody;
import com.solvovio.police.phishingeyes.services.PopupWindowService;

import app.agreement.AgreementFragment;
import app.popup.AdPopupDialogFragment;
import app.popup.AlertPopupDialog;
import app.popup.ConfirmDialog;
import app.popup.EmptyDialog;
import app.popup.ErrorHandlingActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import y3.SuccessListenerStub;
import p3.ErrorListenerStub;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import logging.AppLogger;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 through 7 have their own cases, and every other
     * value falls to the EmptyDialog branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The splash screen takes no action on this click.
                break;
            case 1:
                ((PopupWindowService.PopupMessageView) target).owner.stopSelf();
                break;
            case 2:
                ((PopupWindowService.SpyAppPopupView) target).owner.stopSelf();
                break;
            case 3:
                AgreementFragment fragment = (AgreementFragment) target;
                // The new state comes from the fragment's current flag, so each click flips every
                // agreement. If allSelected is false, every item gets check value 1 and the flag
                // becomes true; the next click sets them all back to 0.
                boolean selectAll = !fragment.allSelected;
                for (int i = 0; i < fragment.agreements.size(); i++) {
                    fragment.agreements.get(i).setCheckValue(selectAll ? (byte) 1 : (byte) 0);
                }
                fragment.allSelected = !fragment.allSelected;
                // Both refresh calls run only after the items and the flag have been updated.
                fragment.refreshSelection();
                fragment.updateAgreeButton();
                break;
            case 4:
                ErrorHandlingActivity errorActivity = (ErrorHandlingActivity) target;
                // An exception from the dismiss is logged and not propagated out of the click.
                try {
                    Dialog dialog = errorActivity.errorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        break;
                    }
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            case 5:
                AdPopupDialogFragment adFragment = (AdPopupDialogFragment) target;
                // A null or empty URL skips both the click report and the browser launch.
                if (adFragment.targetUrl != null && !adFragment.targetUrl.isEmpty()) {
                    AdsClickRequest request = new AdsClickRequest(new AdsClickRequestBody(adFragment.popupId));
                    AppLogger.tree.debug("Request params: %s", request.toString());
                    CompositeDisposable disposableBag = adFragment.disposables;
                    // The report request runs on the io scheduler, and its result is delivered on
                    // the main thread.
                    Single singleTask = adFragment.reportApi.adsClick(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    SuccessListenerStub successListener = new SuccessListenerStub(22);
                    ErrorListenerStub errorListener = new ErrorListenerStub(24);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successListener, errorListener);
                    singleTask.subscribe(observer);
                    // The observer goes into the fragment's CompositeDisposable, so disposing that
                    // bag cancels a report that is still in flight.
                    disposableBag.add(observer);
                    // The link opens right after subscribing, without waiting for the report to
                    // finish; setFlags replaces any flags already on the intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adFragment.targetUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adFragment.startActivity(intent);
                    break;
                }
                break;
            case 6:
                ((AlertPopupDialog) target).dismiss();
                break;
            case 7:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // The dialog is dismissed before the optional cancel listener runs, and the same
                // clicked view is passed on to that listener.
                confirmDialog.dismiss();
                View.OnClickListener cancelListener = confirmDialog.cancelListener;
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                    break;
                }
                break;
            default:
                ((EmptyDialog) target).dismiss();
                break;
        }
    }
}
