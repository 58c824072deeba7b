/*
 * Hides the soft keyboard on every touch it receives, using the birthday field's window token, and
 * returns false so the touch is not consumed and normal handling still happens.
 */
package app.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.solvovio.police.phishingeyes.ui.LoginActivity;

// 입력 영역 밖을 터치하면 키보드를 감춤
public final class KeyboardDismissListener implements View.OnTouchListener {

    public KeyboardDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final LoginActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.inputMethodManager.hideSoftInputFromWindow(activity.binding.editTextBirthday.getWindowToken(), 0);
        return false;
    }
}
