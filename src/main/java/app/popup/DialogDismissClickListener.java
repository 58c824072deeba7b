/*
 * Close-button handler for AdPopupDialogFragment. Both types act alike: they dismiss the owner's
 * dialog and, when popupType is 1 and the fragment still has an activity, finish that activity.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final AdPopupDialogFragment owner;

    public DialogDismissClickListener(AdPopupDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final int popupType = owner.popupType;
                owner.dialog.dismiss();

                // getActivity returns null once the fragment is detached, so the finish is skipped
                // in that case.
                Activity activity = owner.getActivity();
                if (popupType == 1 && activity != null) {
                    activity.finish();
                }
                break;
            }

            default: {
                final int popupType = owner.popupType;
                owner.dialog.dismiss();

                Activity activity = owner.getActivity();
                if (popupType == 1 && activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
