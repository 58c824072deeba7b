/*
 * Handles clicks in the settings dialog, choosing the behavior by the action code given at
 * construction. Code 0 toggles the marketing flag and its switch image. Code 1 re-validates the
 * birthday and selects gender 0. Code 2 closes the settings dialog and opens an account-deletion
 * confirmation that cannot be cancelled. Any other code dismisses the dialog. All state lives on
 * the shared SettingDialog, so each button gets its own listener instance with its own action
 * code.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import app.agreement.AppSearchFragment;
import app.agreement.CancelWithdrawalListener;
import app.agreement.FooterClickListener;
import bridedex.UiHelper;
import com.solvovio.police.phishingeyes.R;

public final class AccountClickListener implements View.OnClickListener {
    public final int action;
    public final SettingDialog dialog;
    public AccountClickListener(SettingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0: {
                // The flag is flipped first so that the image chosen on the next line shows the
                // new value.
                dialog.marketingAllowed = !dialog.marketingAllowed;
                dialog.binding.imgSwitchMarketing.setImageResource(dialog.marketingAllowed ? R.drawable.switch_on : R.drawable.switch_off);
                return;
            }
            case 1: {
                dialog.validateBirthday();
                dialog.selectGender(0);
                return;
            }
            case 2: {
                // 회원탈퇴 확인창
                AppSearchFragment fragment = (AppSearchFragment)dialog.callback;
                // The settings dialog is closed through UiHelper before the confirmation is built
                // and shown.
                UiHelper.dismissSafely(fragment.settingDialog);
                Dialog confirm = new ConfirmDialog(fragment.requireContext(), fragment.getString(R.string.delete_account_title), fragment.getResources().getString(R.string.delete_account_confirm), fragment.getResources().getString(R.string.btn_confirm), fragment.getString(R.string.btn_no), new FooterClickListener(fragment, 5), new CancelWithdrawalListener());
                // The back key and outside touches are both disabled, so the confirmation closes
                // through its buttons, which are wired to FooterClickListener with code 5 and to
                // CancelWithdrawalListener.
                confirm.setCancelable(false);
                confirm.setCanceledOnTouchOutside(false);
                // Not shown while the activity returned by fragment.requireActivity() is finishing.
                if(!fragment.requireActivity().isFinishing()) {
                    confirm.show();
                }
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
