/*
 * Click listener for LoginActivity with two behaviours chosen by type: type 0 validates the
 * birthday and then selects gender value 1, and any other type shows a partners tooltip below the
 * partners info layout. The activity's tooltipPopup field holds at most one popup at a time.
 */
package app.agreement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import app.popup.TooltipPopup;
import logging.AppLogger;

/**
 * LoginActivity 클릭 리스너
 */
public final class LoginActionListener implements View.OnClickListener {

    /**
     * @param type 0: 성별 선택, 그 외: 핵심 파트너 안내 팝업
     */
    public LoginActionListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public final int type;
    public final LoginActivity activity;

    @Override
    public void onClick(View v) {

        switch (type) {

            case 0:

                // The birthday check runs on every tap, before the gender choice is recorded.
                activity.validateBirthday();
                activity.selectGender(1);
                break;

            default:

                RelativeLayout anchor = activity.binding.partnersInfoLayout;
                String title = activity.getResources().getString(R.string.member_partners);
                String desc = activity.getResources().getString(R.string.member_partners_desc);
                try {

                    // An earlier tooltip is dismissed before the field is overwritten, so repeated
                    // taps never leave an unreferenced popup on screen.
                    if (activity.tooltipPopup != null) {

                        activity.tooltipPopup.dismiss();
                    }

                    activity.tooltipPopup = new TooltipPopup(activity, title, desc);
                    activity.tooltipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    activity.tooltipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Being outside-touchable and focusable together lets a tap elsewhere or the
                    // back key close the popup.
                    activity.tooltipPopup.setOutsideTouchable(true);
                    activity.tooltipPopup.setFocusable(true);
                    activity.tooltipPopup.showAsDropDown(anchor);

                } catch (Exception e) {

                    AppLogger.logger.error("Exception: ", e, new Object[0]);
                }
        }
    }
}
