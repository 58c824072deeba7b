/*
 * Shows a sign-up form for phone number, birthday and gender, and opens MainActivity at once when
 * the stored join flag in preferences is true. Per-field validation results live in one int array
 * held by the view model's fieldStates: index 0 is the phone field and index 1 the birthday field,
 * and -1 means no error. Text watchers write into that array and call setValue, and the observer
 * registered at the end of onCreate reacts to each change. onResume sets every entry back to -1
 * and fills the phone field from the device, and that write in turn fires the phone watcher.
 */
package com.solvovio.police.phishingeyes.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.PartnerInfo;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.services.LoginService;
import com.solvovio.police.phishingeyes.viewmodels.LoginViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.agreement.BaseAgreementActivity;
import app.agreement.FocusChangeListener;
import app.agreement.KeyboardDismissListener;
import app.agreement.LoginActionListener;
import app.agreement.LoginClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import databinding.ActivityLoginBinding;
import listeners.DismissErrorListener;
import logging.AppLogger;
import app.popup.PartnerLogoAdapter;
import app.popup.TooltipPopup;
import app.util.DeviceUtil;

public class LoginActivity extends BaseAgreementActivity {

    public static final int UNSET = 0;

    public Context context;
    public PartnerLogoAdapter partnerLogoAdapter;

    public LoginService loginService;
    public PhishingApi phishingApi;
    public AppPreferences preferences;
    public LocalBroadcastManager localBroadcastManager;

    public ArrayList<PartnerInfo> partners = new ArrayList();

    public InputMethodManager inputMethodManager;

    public ActivityLoginBinding binding;
    public TooltipPopup tooltipPopup;
    /**
     * Set to true only by selectGender for button index 0 or 1, and set back to false for any
     * other index.
     */
    public boolean genderSelected = false;
    /**
     * Holds the last valid gender index, 0 or 1; an invalid index leaves it unchanged.
     */
    public int selectedGender = 0;

    public LoginViewModel viewModel;

    /**
     * Resets the stored join flag and each profile value to its default; each key is written by a
     * separate edit and apply, so the writes land one at a time rather than as one batch.
     */
    public final void resetUserInfo() {
        preferences.setJoinMembershipStatus(false);
        preferences.preferences.edit().putString("user_birthday", null).apply();
        preferences.preferences.edit().putString("user_birthday_info", "0000000").apply();
        preferences.preferences.edit().putInt("user_gender", 0).apply();
        preferences.preferences.edit().putInt("user_country", 0).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Called once per label, because each call prefixes another asterisk to the current text.
        appendRequiredAsterisk(binding.textBirthday);
        appendRequiredAsterisk(binding.textGender);

        try {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // OR-ing keeps the flags already set and adds the light-status-bar flag, which draws
            // dark status bar icons on the light background colour.
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorBackgroundLight));
        } catch (Exception ex) {
            // A failure here only affects status bar styling, so it is logged and setup carries
            // on.
            AppLogger.logException(ex);
        }

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        binding.buttonLoginBack.setOnClickListener(new LoginClickListener(this, 0));

        binding.editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The array is changed in place and then passed to setValue, because setValue is
                // what notifies the observer. The length check skips the write if the array is
                // missing or empty.
                int[] fieldStates = viewModel.fieldStates.getValue();
                if (fieldStates != null && fieldStates.length > 0) {
                    fieldStates[0] = -1;
                    viewModel.fieldStates.setValue(fieldStates);
                }
            }
        });

        binding.editTextBirthday.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        binding.editTextBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // -1: valid, 0: not a number, 1: wrong length, 2: year out of range, 3: younger than 14
                int status = 0;
                // The expected input is eight digits, year then month then day; any other length
                // gives status 1 without parsing.
                String dob = s.toString();
                if (dob != null) {
                    if (dob.length() != 8) {
                        status = 1;
                    } else {
                        try {
                            int year = Integer.parseInt(dob.substring(0,4)); // note: end is exclusive
                            int month = Integer.parseInt(dob.substring(4,6));
                            int day = Integer.parseInt(dob.substring(6,8));

                            // Both bounds are exclusive, so a year of 1900 or 2099 gives status 2.
                            if (year > 1900 && year < 2099) {
                                Calendar calendar = Calendar.getInstance();
                                int currentYear = calendar.get(Calendar.YEAR);
                                int currentMonth = calendar.get(Calendar.MONTH)+1;
                                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                                int age = currentYear - year;

                                // Month and day are packed as month*100+day so one comparison
                                // orders them. For example, a birthday of 6/15 gives 615 and a
                                // current date of 3/2 gives 302; since 615 > 302 the birthday has
                                // not come yet this year, and one is taken off the year
                                // difference.
                                int compareValue = month*100 + day;
                                int currentCompareValue = currentMonth*100+currentDay;

                                if (compareValue > currentCompareValue) {
                                    age--;
                                }

                                if (age < 14) {
                                    status = 3;
                                } else {
                                    status = -1;
                                }
                            } else {
                                status = 2;
                            }
                        } catch (NumberFormatException ex) {
                            // On a parse failure status stays 0, the "not a number" code, and is
                            // still stored below.
                            AppLogger.logger.error("Encountered error validating dob=%s", ex, dob);
                        }
                    }
                }

                int[] fieldStates = viewModel.fieldStates.getValue();
                // Needs at least two entries, since index 1 holds the birthday status.
                if (fieldStates != null && fieldStates.length > 1) {
                    fieldStates[1] = status;
                    viewModel.fieldStates.setValue(fieldStates);
                }
            }
        });

        binding.buttonGenderMale.setOnClickListener(new LoginClickListener(this, 1));

        binding.buttonGenderFemale.setOnClickListener(new LoginActionListener(this, 0));

        // this ensures the gender option is pre-selected
        binding.buttonGenderMale.performClick();

        binding.layoutMain.setOnTouchListener(new KeyboardDismissListener(this));

        binding.buttonHelpInfo.setOnClickListener(new LoginActionListener(this, 1));

        binding.btnSave.setOnClickListener(new LoginClickListener(this, 2));

        // When the flag is set, openMainActivity finishes this activity, but the observer
        // registration below still runs in this call.
        boolean joinedMemberships = preferences.preferences.getBoolean("ck_join_membership_status", false);
        if (joinedMemberships) {
            openMainActivity();
        }

        // Registered last, so it only sees fieldStates changes made after this point.
        viewModel.fieldStates.observe(this, new DismissErrorListener(this, 14));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThreadPools.getInstance().serialExecutor.execute(new b_2(this, 9));

        // clear view model state to reset validation feedback
        var fieldStates =  viewModel.fieldStates.getValue();
        if (fieldStates != null) {
            // -1 is the no-error code, so every field's error feedback is cleared. The same array
            // is sent back through setValue so observers are told.
            Arrays.fill(fieldStates, -1);
            viewModel.fieldStates.setValue(fieldStates);
        }

        try {
            // Read through the application context; any exception, including one from missing
            // permission or absent data, is logged and the field is left as it was.
            String phoneNumber = DeviceUtil.getPhoneNumber(getApplicationContext());
            String formattedPhoneNumber = DeviceUtil.formatPhoneNumber(getApplicationContext(), phoneNumber);
            AppLogger.logger.info("Retrieved phone number: %s", formattedPhoneNumber);

            // setText fires the phone TextWatcher, which sets index 0 of fieldStates to -1 once
            // more.
            binding.editPhoneNumber.setText(formattedPhoneNumber);
        } catch (Exception e) {
            AppLogger.logger.error("Failed to read phone number", e);
        }
    }

    // Hides the keyboard and shows the birthday error while fewer than 8 digits are entered
    public final void validateBirthday() {

        inputMethodManager.hideSoftInputFromWindow(binding.editTextBirthday.getWindowToken(), 0);
        if(binding.editTextBirthday.getText() != null) {
            // Only the trimmed length is checked here, not whether the characters are digits; the
            // TextWatcher does that stricter check. INVISIBLE rather than GONE keeps the error's
            // space in the layout.
            if(binding.editTextBirthday.getText().toString().trim().length() < 8)
                binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
            else
                binding.textBirthdayErrorMessage.setVisibility(View.INVISIBLE);
        }
    }

    public final void openMainActivity() {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // takes this screen off the back stack so Back does not come back to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    public final void selectGender(int genderButton) {
        this.genderSelected = true;

        // Index 0 is drawn red and 1 gray, and index 1 the other way round; both labels and
        // backgrounds are updated together so only one option looks selected.
        if(genderButton ==0)
        {
            binding.buttonGenderMale.setBackground(ContextCompat.getDrawable(context,R.drawable.gru_border_button_red));
            binding.buttonGenderFemale.setBackground(ContextCompat.getDrawable(context,R.drawable.gru_border_button_gray));
            binding.textGenderMale.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
            binding.textGenderFemale.setTextColor(ContextCompat.getColor(context,R.color.colorBorderGray));
            selectedGender = genderButton;
        }
        else if(genderButton ==1)
        {
            binding.buttonGenderMale.setBackground(ContextCompat.getDrawable(context,R.drawable.gru_border_button_gray));
            binding.buttonGenderFemale.setBackground(ContextCompat.getDrawable(context,R.drawable.gru_border_button_red));
            binding.textGenderMale.setTextColor(ContextCompat.getColor(context,R.color.colorBorderGray));
            binding.textGenderFemale.setTextColor(ContextCompat.getColor(context,R.color.colorRed));
            selectedGender = genderButton;
        }
        else
        {
            // Colours and selectedGender are left untouched, so the screen still shows the earlier
            // choice.
            this.genderSelected = false;
        }
    }

    // Prefixes the label with the required-field asterisk
    public final void appendRequiredAsterisk(TextView textView) {
        CharSequence original = textView.getText();
        // fromHtml turns the markup in the string resource into styled text before it is joined
        // with the original label.
        CharSequence asterisk = android.text.Html.fromHtml(getString(R.string.required_asterisk));
        CharSequence modifiedText = TextUtils.concat(asterisk, " ", original);
        textView.setText(modifiedText);
    }

    @Override
    public final void onBackPressed() {
        // Finishes this activity and every activity beneath it in the task that shares its
        // affinity, rather than only this one.
        finishAffinity();
    }
}
