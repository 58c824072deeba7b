/*
 * Hides the soft keyboard attached to the settings dialog's birthday field whenever the dialog's
 * main layout is touched.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardTouchListener implements View.OnTouchListener
{
    public final SettingDialog settingDialog;

    public HideKeyboardTouchListener(SettingDialog dialog)
    {
        this.settingDialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        this.settingDialog.inputMethodManager.hideSoftInputFromWindow(this.settingDialog.binding.editTextBirthday.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so views under it still receive it.
        return false;
    }
}
