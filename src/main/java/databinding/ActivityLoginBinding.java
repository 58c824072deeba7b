/*
 * Inflates activity_login and looks up its seventeen required views by id under the root, failing
 * at once if any is missing. inflate always inflates detached and attaches by hand, then bind
 * finds the views in one loop and casts each one to its field's type by position. The order of the
 * ids array and the order of the constructor arguments must match, or a view lands in the wrong
 * field or a cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.police.phishingeyes.R;

/**
 * View binding of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * bind casts the inflated root to this type, so the layout's root must be a RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final View btnSave;
    public final RelativeLayout buttonGenderFemale;
    public final RelativeLayout buttonGenderMale;
    public final View buttonHelpInfo;
    public final View buttonLoginBack;
    public final EditText editPhoneNumber;
    public final EditText editTextBirthday;
    public final View layoutLoading;
    public final View layoutMain;
    public final RelativeLayout partnersInfoLayout;
    public final Spinner spinnerCountry;
    public final TextView textBirthday;
    public final TextView textBirthdayErrorMessage;
    public final TextView textGender;
    public final TextView textGenderErrorMessage;
    public final TextView textGenderFemale;
    public final TextView textGenderMale;

    private ActivityLoginBinding(RelativeLayout rootView, View btnSave, RelativeLayout buttonGenderFemale,
            RelativeLayout buttonGenderMale, View buttonHelpInfo, View buttonLoginBack, EditText editPhoneNumber,
            EditText editTextBirthday, View layoutLoading, View layoutMain, RelativeLayout partnersInfoLayout,
            Spinner spinnerCountry, TextView textBirthday, TextView textBirthdayErrorMessage, TextView textGender,
            TextView textGenderErrorMessage, TextView textGenderFemale, TextView textGenderMale) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.buttonGenderFemale = buttonGenderFemale;
        this.buttonGenderMale = buttonGenderMale;
        this.buttonHelpInfo = buttonHelpInfo;
        this.buttonLoginBack = buttonLoginBack;
        this.editPhoneNumber = editPhoneNumber;
        this.editTextBirthday = editTextBirthday;
        this.layoutLoading = layoutLoading;
        this.layoutMain = layoutMain;
        this.partnersInfoLayout = partnersInfoLayout;
        this.spinnerCountry = spinnerCountry;
        this.textBirthday = textBirthday;
        this.textBirthdayErrorMessage = textBirthdayErrorMessage;
        this.textGender = textGender;
        this.textGenderErrorMessage = textGenderErrorMessage;
        this.textGenderFemale = textGenderFemale;
        this.textGenderMale = textGenderMale;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and stays unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind runs against the root itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // The view is attached before binding; the lookups search only under root, so this
            // order does not affect them.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Order matters: index i here becomes views[i] below. For example, index 5 is
        // editPhoneNumber, which is cast to EditText.
        int[] ids = {R.id.btnSave, R.id.buttonGenderFemale, R.id.buttonGenderMale, R.id.buttonHelpInfo,
                R.id.buttonLoginBack, R.id.editPhoneNumber, R.id.editTextBirthday, R.id.layoutLoading, R.id.layoutMain,
                R.id.partnersInfoLayout, R.id.spinnerCountry, R.id.textBirthday, R.id.textBirthdayErrorMessage,
                R.id.textGender, R.id.textGenderErrorMessage, R.id.textGenderFemale, R.id.textGenderMale};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's children and their descendants, but not the
            // root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing id's resource, so a layout edit that drops a view
                // is easy to trace.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[i] fills the constructor parameter after rootView at the same position; for
        // example, views[10] becomes spinnerCountry.
        return new ActivityLoginBinding((RelativeLayout) rootView, views[0], (RelativeLayout) views[1],
                (RelativeLayout) views[2], views[3], views[4], (EditText) views[5], (EditText) views[6], views[7],
                views[8], (RelativeLayout) views[9], (Spinner) views[10], (TextView) views[11], (TextView) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16]);
    }
}
