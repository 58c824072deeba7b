/*
 * Click handler for ConfirmDialog buttons: type 0 dismisses the dialog and then runs its
 * confirmListener if one is set, and any other type only dismisses.
 */
package app.popup;

import android.view.View;

public final class ConfirmButtonListener implements View.OnClickListener {
    public final int type;
    public final ConfirmDialog dialog;

    public ConfirmButtonListener(ConfirmDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                dialog.dismiss();

                // The listener is read after dismiss and receives the clicked view.
                View.OnClickListener listener = dialog.confirmListener;
                if (listener != null) {
                    listener.onClick(v);
                }

                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
