/*
 * Checkbox handler for the ad popup's hide-for-today box. Every type passes the owner's current
 * popupType and the new checked state to saveNoShowUntil, which stores or clears the hide time.
 */
package app.popup;

import android.widget.CompoundButton;

public final class NoShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final AdPopupDialogFragment owner;

    public NoShowCheckListener(AdPopupDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean checked) {
        switch (type) {
            case 0: {
                owner.saveNoShowUntil(owner.popupType, checked);
                break;
            }

            default: {
                owner.saveNoShowUntil(owner.popupType, checked);
                break;
            }
        }
    }
}
