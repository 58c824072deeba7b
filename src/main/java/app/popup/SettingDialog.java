/*
 * Dialog for editing the user's birthday, gender, country and marketing choice. onCreate inflates
 * dialog_setting, checks that every required view exists, builds a SettingBinding from them, and
 * wires click, focus and touch listeners. It then fills the fields from the shared preferences of
 * settings. A missing view ends onCreate with an exception that names it. Listener objects receive
 * this dialog and work through its public fields, so binding, gender, marketingAllowed and
 * inputMethodManager hold the dialog's live state. onStop disposes the disposables container.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

import app.agreement.AppSearchFragment;
import app.agreement.FocusChangeListener;
import databinding.SettingBinding;

public final class SettingDialog extends Dialog
{
    /**
     * Fallback for the stored gender and country index when nothing is saved, so a first opening
     * selects gender 0 and spinner position 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onCreate has found every required view; methods that read it must run after that.
     */
    public SettingBinding binding;
    /**
     * Kept so onCreate can fetch the input method service from it.
     */
    public Activity activity;
    /**
     * Source of the preferences read in onCreate and written by BirthdaySaveCallback.
     */
    public AppPreferences settings;
    public PhishingApi phishingApi;
    /**
     * Stores the AppSearchFragment passed to the constructor, under the PopupListener type.
     */
    public PopupListener callback;

    /**
     * Loaded from "allow_recv_marketing" in onCreate and later written through
     * settings.setMarketingAllowed by BirthdaySaveCallback.
     */
    public boolean marketingAllowed;

    /**
     * Set in onCreate; validateBirthday and HideKeyboardTouchListener call it, so both depend on
     * onCreate having run.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Holds 0 or 1 as set by selectGender; any other value passed there leaves this field
     * unchanged.
     */
    public int gender = DEFAULT_VALUE;
    /**
     * Tells whether the last selectGender call received a value it recognises.
     */
    public boolean genderSelected = false;

    /**
     * Created with the dialog and disposed in onStop.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Only stores its arguments; views, binding and the keyboard manager are set up later in
     * onCreate.
     */
    public SettingDialog(androidx.fragment.app.FragmentActivity activity, AppPreferences settings, PhishingApi phishingApi, AppSearchFragment callback)
    {
        super(activity);
        this.activity = activity;
        this.settings = settings;
        this.phishingApi = phishingApi;
        this.callback = callback;
    }

    /**
     * Joins the required_asterisk string parsed as HTML, a space, and the label's current text.
     * Calling it twice on one label would add a second marker; onCreate calls it once per label
     * after inflation.
     */
    public final void markRequired(TextView label)
    {
        String sourceString = getContext().getString(R.string.required_asterisk);
        Spanned reqFlag = Html.fromHtml(sourceString);
        label.setText(TextUtils.concat(reqFlag, " ", TextUtils.concat(label.getText())));
    }

    /**
     * Shows the error message when the trimmed birthday text is shorter than 8 characters and
     * hides it otherwise. For example, " 1234567 " trims to 7 characters and shows the message,
     * while "12345678" hides it. INVISIBLE keeps the message's space in the layout, so the form
     * does not shift. Null text leaves the visibility as it was.
     */
    public final void validateBirthday()
    {
        // hide virtual keyboard
        this.inputMethodManager.hideSoftInputFromWindow(this.binding.editTextBirthday.getWindowToken(), 0);

        if(this.binding.editTextBirthday.getText() != null)
        {
            // Despite the name, any text under 8 characters counts here, not only empty text.
            boolean isBirthdayEmpty = this.binding.editTextBirthday.getText().toString().trim().length() < 8;

            if(isBirthdayEmpty) this.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
            else this.binding.textBirthdayErrorMessage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Highlights the chosen gender by giving its button a red border and red text, and the other
     * button gray ones. Only 0 and 1 are recognised; any other value sets genderSelected to false
     * and leaves the buttons and gender as they were.
     */
    public final void selectGender(int genderVal)
    {
        this.genderSelected = true;
        if(genderVal == 0)
        {
            // Drawables and colors are looked up afresh from the dialog's context on each call.
            this.binding.buttonGenderMale.setBackground(androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.gru_border_button_red));
            this.binding.buttonGenderFemale.setBackground(androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.gru_border_button_gray));
            this.binding.textGenderMale.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorRed));
            this.binding.textGenderFemale.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBorderGray));
            this.gender = 0;
        }
        else if(genderVal == 1)
        {
            this.binding.buttonGenderMale.setBackground(androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.gru_border_button_gray));
            this.binding.buttonGenderFemale.setBackground(androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.gru_border_button_red));
            this.binding.textGenderMale.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBorderGray));
            this.binding.textGenderFemale.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorRed));
            this.gender = 1;
        }
        else this.genderSelected = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Gives the window a transparent background, so only the inflated layout is drawn;
        // getWindow can return null, hence the check.
        Window window = this.getWindow();
        if(window != null) window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Inflated without a parent, so the root's layout parameters are not applied here; the
        // window size is set at the end instead.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_setting, null, false);
        // missingId always holds the ID currently being looked up. The first lookup that returns
        // null falls through to the throw below with that ID.
        int missingId = R.id.btnCancel;
        // Each lookup runs only when every earlier one succeeded. Some views, such as
        // dialogContentBirthday, imgLogoPe, layoutContentGuide, negativeText, collectedInfo,
        // dialogInfo and titleText, are only checked for presence and are not passed into the
        // binding.
        CardView btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if(btnCancel != null)
        {
            missingId = R.id.btnDialogClose;
            RelativeLayout btnDialogClose = ViewBindings.findChildViewById(view, R.id.btnDialogClose);
            if(btnDialogClose != null)
            {
                missingId = R.id.btnSave;
                CardView btnSave = ViewBindings.findChildViewById(view, R.id.btnSave);
                if(btnSave != null)
                {
                    missingId =  R.id.btn_switch_marketing;
                    RelativeLayout switchLayout = ViewBindings.findChildViewById(view, R.id.btn_switch_marketing);
                    if(switchLayout != null)
                    {
                        missingId = R.id.btnWithdraw;
                        CardView btnWithdraw = ViewBindings.findChildViewById(view, R.id.btnWithdraw);
                        if(btnWithdraw != null)
                        {
                            missingId = R.id.buttonGenderFemale;
                            RelativeLayout buttonGenderFemale = ViewBindings.findChildViewById(view, R.id.buttonGenderFemale);
                            if(buttonGenderFemale != null)
                            {
                                missingId = R.id.buttonGenderMale;
                                RelativeLayout buttonGenderMale = ViewBindings.findChildViewById(view, R.id.buttonGenderMale);
                                if(buttonGenderMale != null)
                                {
                                    missingId = R.id.dialogContentBirthday;
                                    LinearLayout dialogContentBirthday = ViewBindings.findChildViewById(view, R.id.dialogContentBirthday);
                                    if(dialogContentBirthday != null)
                                    {
                                        missingId = R.id.dialogContentGender;
                                        LinearLayout dialogContentGender = ViewBindings.findChildViewById(view, R.id.dialogContentGender);
                                        if(dialogContentGender != null)
                                        {
                                            missingId = R.id.editTextBirthday;
                                            EditText editTextBirthday = ViewBindings.findChildViewById(view, R.id.editTextBirthday);
                                            if(editTextBirthday != null)
                                            {
                                                missingId = R.id.img_logo_pe;
                                                ImageView imgLogoPe = ViewBindings.findChildViewById(view, R.id.img_logo_pe);
                                                if(imgLogoPe != null)
                                                {
                                                    missingId = R.id.img_switch_marketing;
                                                    ImageView imgSwitchMarketing = ViewBindings.findChildViewById(view, R.id.img_switch_marketing);
                                                    if(imgSwitchMarketing != null)
                                                    {
                                                        missingId = R.id.layoutContentGuide;
                                                        LinearLayout layoutContentGuide = ViewBindings.findChildViewById(view, R.id.layoutContentGuide);
                                                        if(layoutContentGuide != null)
                                                        {
                                                            missingId = R.id.layoutDialogMain;
                                                            LinearLayout layoutDialogMain = ViewBindings.findChildViewById(view, R.id.layoutDialogMain);
                                                            if(layoutDialogMain != null)
                                                            {
                                                                missingId = R.id.negativeText;
                                                                TextViewFontNoto negativeText = ViewBindings.findChildViewById(view, R.id.negativeText);
                                                                if(negativeText != null)
                                                                {
                                                                    missingId = R.id.spinnerCountry;
                                                                    AppCompatSpinner spinnerCountry = ViewBindings.findChildViewById(view, R.id.spinnerCountry);
                                                                    if(spinnerCountry != null)
                                                                    {
                                                                        missingId = R.id.textBirthday;
                                                                        TextView textBirthday = ViewBindings.findChildViewById(view, R.id.textBirthday);
                                                                        if(textBirthday != null)
                                                                        {
                                                                            missingId = R.id.textBirthdayErrorMessage;
                                                                            TextView textBirthdayErrorMessage = ViewBindings.findChildViewById(view, R.id.textBirthdayErrorMessage);
                                                                            if(textBirthdayErrorMessage != null)
                                                                            {
                                                                                missingId = R.id.textCollectedInfo;
                                                                                TextViewFontNoto collectedInfo = ViewBindings.findChildViewById(view, R.id.textCollectedInfo);
                                                                                if(collectedInfo != null)
                                                                                {
                                                                                    missingId = R.id.textDialogInfo;
                                                                                    TextViewFontNoto dialogInfo = ViewBindings.findChildViewById(view, R.id.textDialogInfo);
                                                                                    if(dialogInfo != null)
                                                                                    {
                                                                                        missingId = R.id.textGender;
                                                                                        TextView textGender = ViewBindings.findChildViewById(view, R.id.textGender);
                                                                                        if(textGender != null)
                                                                                        {
                                                                                            missingId = R.id.textGenderErrorMessage;
                                                                                            TextView textGenderErrorMessage = ViewBindings.findChildViewById(view, R.id.textGenderErrorMessage);
                                                                                            if(textGenderErrorMessage != null)
                                                                                            {
                                                                                                missingId = R.id.textGenderFemale;
                                                                                                TextView textGenderFemale = ViewBindings.findChildViewById(view, R.id.textGenderFemale);
                                                                                                if(textGenderFemale != null)
                                                                                                {
                                                                                                    missingId = R.id.textGenderMale;
                                                                                                    TextView textGenderMale = ViewBindings.findChildViewById(view, R.id.textGenderMale);
                                                                                                    if(textGenderMale != null)
                                                                                                    {
                                                                                                        missingId = R.id.titleText;
                                                                                                        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
                                                                                                        if(titleText != null)
                                                                                                        {
                                                                                                            // The root of dialog_setting must be a
                                                                                                            // RelativeLayout, or this cast throws.
                                                                                                            RelativeLayout root = (RelativeLayout) view;
                                                                                                            // The binding is built before any listener is
                                                                                                            // attached; HideKeyboardTouchListener, for one,
                                                                                                            // reads editTextBirthday through it.
                                                                                                            this.binding = new SettingBinding(root, btnCancel, btnDialogClose, btnSave, switchLayout, btnWithdraw, buttonGenderFemale, buttonGenderMale, editTextBirthday, imgSwitchMarketing, layoutDialogMain, spinnerCountry, textBirthday, textBirthdayErrorMessage, textGender, textGenderErrorMessage, textGenderFemale, textGenderMale);

                                                                                                            // Fetched from the activity rather than from the
                                                                                                            // dialog's context.
                                                                                                            this.inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

                                                                                                            // Save button
                                                                                                            this.binding.btnSave.setOnClickListener(new BirthdayClickListener(this, 0));

                                                                                                            // mark all the required fields
                                                                                                            this.markRequired(this.binding.textBirthday);
                                                                                                            this.markRequired(this.binding.textGender);

                                                                                                            // Defaults to false when the key has never been
                                                                                                            // written.
                                                                                                            this.marketingAllowed = this.settings.preferences.getBoolean("allow_recv_marketing", false);

                                                                                                            // The switch image reflects the stored value before
                                                                                                            // the dialog is shown.
                                                                                                            if(this.marketingAllowed) this.binding.imgSwitchMarketing.setImageResource(R.drawable.switch_on);
                                                                                                            else this.binding.imgSwitchMarketing.setImageResource(R.drawable.switch_off);

                                                                                                            // switch marketing button on click
                                                                                                            this.binding.btnSwitchMarketing.setOnClickListener(new AccountClickListener(this, 0));

                                                                                                            this.binding.editTextBirthday.setOnFocusChangeListener(new FocusChangeListener(this, 1));

                                                                                                            // Handle Gender button
                                                                                                            this.binding.buttonGenderMale.setOnClickListener(new AccountClickListener(this, 1));
                                                                                                            this.binding.buttonGenderFemale.setOnClickListener(new BirthdayClickListener(this, 1));

                                                                                                            this.binding.btnWithdraw.setOnClickListener(new AccountClickListener(this, 2));

                                                                                                            // Listeners are attached before the root becomes the
                                                                                                            // content view, and the fields are filled
                                                                                                            // afterwards.
                                                                                                            super.setContentView(root);

                                                                                                            // Restores the values last saved by
                                                                                                            // BirthdaySaveCallback. With nothing saved, the
                                                                                                            // birthday field shows empty, and selectGender(0)
                                                                                                            // highlights the first gender button and sets
                                                                                                            // genderSelected to true.
                                                                                                            this.binding.editTextBirthday.setText(this.settings.preferences.getString("user_birthday", null));
                                                                                                            this.selectGender(this.settings.preferences.getInt("user_gender", DEFAULT_VALUE));
                                                                                                            // The stored value is the spinner position saved by
                                                                                                            // BirthdaySaveCallback.
                                                                                                            this.binding.spinnerCountry.setSelection(this.settings.preferences.getInt("user_country", DEFAULT_VALUE));

                                                                                                            // show the cancel button
                                                                                                            this.binding.btnCancel.setVisibility(View.VISIBLE);

                                                                                                            // show the dialog close button
                                                                                                            this.binding.btnDialogClose.setVisibility(View.VISIBLE);

                                                                                                            // handle close and cancel button clicks
                                                                                                            this.binding.btnDialogClose.setOnClickListener(new BirthdayClickListener(this, 2));
                                                                                                            this.binding.btnCancel.setOnClickListener(new AccountClickListener(this, 3));

                                                                                                            // handle virtual keyboard hiding on dialog layout touch
                                                                                                            this.binding.layoutDialogMain.setOnTouchListener(new HideKeyboardTouchListener(this));
                                                                                                            // Called last with null after the content view is
                                                                                                            // set; the savedInstanceState passed in is not
                                                                                                            // forwarded.
                                                                                                            super.onCreate(null);
                                                                                                            // Full width, height fitted to the content.
                                                                                                            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                            // Returning here on success means the code below
                                                                                                            // runs only when a lookup failed.
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the ID of the first missing view into its resource name. If the btnSave lookup
        // failed, for example, the message is the prefix followed by btnSave's resource name.
        Resources res = view.getResources();
        String name = res.getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(name);
        // Thrown as a NullPointerException, so onCreate never finishes with a partial binding.
        throw new NullPointerException(message);
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        // Once disposed, a CompositeDisposable disposes anything added to it straight away, so
        // this container cannot hold new subscriptions if the dialog is shown again.
        this.disposables.dispose();
    }
}
