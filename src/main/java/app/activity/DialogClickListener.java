/*
 * A second kind-indexed click dispatcher: the stored target is cast according to kind, and one
 * action runs. Kind 1 stops the popup service. Kind 2 saves the user's agreement choices and moves
 * on to the login screen. Kind 3 dismisses the error dialog and finishes its activity. Any other
 * kind, apart from kind 0, which does nothing, dismisses a ScreenEventFragment's confirm dialog.
 */
package app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PopupWindowService;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import app.agreement.AgreementFragment;
import app.agreement.AgreementLoader;
import app.popup.ErrorHandlingActivity;
import app.popup.ScreenEventFragment;
import logging.AppLogger;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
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
                AgreementFragment fragment = (AgreementFragment) target;
                try {
                    // The agreement and phone-info flags are always written true. Location and
                    // marketing follow what the user ticked: agreeing to collect_location stores
                    // true under allow_track_location.
                    fragment.prefs.preferences.edit().putBoolean("allow_aggrement", true).apply();
                    AppPreferences prefs = fragment.prefs;
                    boolean collectLocation = fragment.isAgreed("collect_location");
                    prefs.preferences.edit().putBoolean("allow_track_location", collectLocation).apply();
                    fragment.prefs.setMarketingAllowed(fragment.isAgreed("received_marketing"));
                    fragment.prefs.preferences.edit().putBoolean("allow_phone_info", true).apply();
                    fragment.markMarketingAnswered();
                    // The loader is queued on the shared serial executor, so it runs after earlier
                    // tasks there and does not block the click.
                    ThreadPools.getInstance().serialExecutor.execute(new AgreementLoader(fragment, 1));
                    Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                    // CLEAR_TOP with NEW_TASK, together with finishing the host activity, keeps
                    // the agreement screen from staying under login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                    fragment.requireActivity().finish();
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            case 3:
                ErrorHandlingActivity errorActivity = (ErrorHandlingActivity) target;
                try {
                    Dialog dialog = errorActivity.errorDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The activity is finished whether or not an error dialog was set.
                    errorActivity.finish();
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
            default:
                ScreenEventFragment eventFragment = (ScreenEventFragment) target;
                // Dismiss errors are logged, not rethrown.
                try {
                    Dialog confirmDialog = eventFragment.confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        break;
                    }
                    break;
                } catch (Exception e) {
                    AppLogger.log(e);
                    break;
                }
        }
    }
}
