package app.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final AdPopupDialogFragment owner;

    public BackKeyListener(AdPopupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = true;
        // 뒤로가기 키를 뗐을 때만 처리
        switch (keyCode) {
            // A release that is not canceled is always reported as handled, and only popupType 1
            // also finishes the host activity. The press and every other key return false.
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    if (owner.popupType == 1) {
                        owner.dismissAllowingStateLoss();
                        owner.requireActivity().finish();
                    }
                } else handled = false;
                break;
            }

            default:
                handled = false;
                break;
        }
        return handled;
    }
}
