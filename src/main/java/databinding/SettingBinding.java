/*
 * Carries the settings dialog's views: the gender buttons and labels, the birthday field with its
 * error text, the country spinner, the marketing switch and the save, cancel, withdraw and close
 * controls. The caller resolves every view and passes them all positionally to the constructor,
 * which only stores them. getRoot returns the RelativeLayout that holds the dialog.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_setting; SettingDialog looks the views up itself and builds it.
 */
public final class SettingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView btnCancel;
    public final RelativeLayout btnDialogClose;
    public final CardView btnSave;
    public final RelativeLayout btnSwitchMarketing;
    public final CardView btnWithdraw;
    public final RelativeLayout buttonGenderFemale;
    public final RelativeLayout buttonGenderMale;
    public final EditText editTextBirthday;
    public final ImageView imgSwitchMarketing;
    public final LinearLayout layoutDialogMain;
    public final AppCompatSpinner spinnerCountry;
    public final TextView textBirthday;
    public final TextView textBirthdayErrorMessage;
    public final TextView textGender;
    public final TextView textGenderErrorMessage;
    public final TextView textGenderFemale;
    public final TextView textGenderMale;

    /**
     * Eighteen parameters, many of the same type: five RelativeLayouts, three CardViews and six
     * TextViews. Swapping two arguments of one type still compiles but binds the wrong view, so
     * the call site must follow this exact order. No argument is checked for null.
     */
    public SettingBinding(RelativeLayout rootView, CardView btnCancel, RelativeLayout btnDialogClose, CardView btnSave,
            RelativeLayout btnSwitchMarketing, CardView btnWithdraw, RelativeLayout buttonGenderFemale,
            RelativeLayout buttonGenderMale, EditText editTextBirthday, ImageView imgSwitchMarketing,
            LinearLayout layoutDialogMain, AppCompatSpinner spinnerCountry, TextView textBirthday,
            TextView textBirthdayErrorMessage, TextView textGender, TextView textGenderErrorMessage,
            TextView textGenderFemale, TextView textGenderMale) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDialogClose = btnDialogClose;
        this.btnSave = btnSave;
        this.btnSwitchMarketing = btnSwitchMarketing;
        this.btnWithdraw = btnWithdraw;
        this.buttonGenderFemale = buttonGenderFemale;
        this.buttonGenderMale = buttonGenderMale;
        this.editTextBirthday = editTextBirthday;
        this.imgSwitchMarketing = imgSwitchMarketing;
        this.layoutDialogMain = layoutDialogMain;
        this.spinnerCountry = spinnerCountry;
        this.textBirthday = textBirthday;
        this.textBirthdayErrorMessage = textBirthdayErrorMessage;
        this.textGender = textGender;
        this.textGenderErrorMessage = textGenderErrorMessage;
        this.textGenderFemale = textGenderFemale;
        this.textGenderMale = textGenderMale;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers get the dialog root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
