/*
 * Bottom sheet for AdPopupDialogFragment whose back press, in place of the default cancel,
 * dismisses and finishes the activity for popupType 1 and otherwise does nothing.
 */
package app.popup;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetPopupDialog extends BottomSheetDialog {
    public final AdPopupDialogFragment owner;

    public BottomSheetPopupDialog(AdPopupDialogFragment owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        if (owner.popupType == 1) {
            owner.dismissAllowingStateLoss();
            owner.requireActivity().finish();
        }
    }
}
