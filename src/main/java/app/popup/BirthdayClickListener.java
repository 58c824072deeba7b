/*
 * Validates and submits the birthday, gender and marketing choice from the settings dialog. Action
 * 0 runs its checks in order: eight characters, a chosen gender, a strict yyyyMMdd parse, a year
 * between 1901 and 2098, and an age of at least 14. At the first failure it shows the matching
 * error text on the dialog's binding. When every check passes, it builds a UserDevice holding a
 * key string and the marketing flag and sends it through dialog.phishingApi.updateUserInfo, with
 * BirthdaySaveCallback handling the reply. Action 1 re-validates the birthday and selects gender
 * 1, and any other code dismisses the dialog.
 */
package app.popup;

import android.view.View;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.UserDevice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BirthdayClickListener implements View.OnClickListener {
    public final int action;
    public final SettingDialog dialog;
    public BirthdayClickListener(SettingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0: {
                // Set only when every check below passes; it gates the upload step after the
                // checks.
                boolean testValid = false;
                if(dialog.binding.editTextBirthday.getText() != null) {
                    // The trimmed text must be exactly eight characters, the length of the
                    // yyyyMMdd pattern parsed below.
                    if(dialog.binding.editTextBirthday.getText().toString().trim().length() == 8) {
                        // Gender is checked before the date, so while no gender is chosen the
                        // birthday error text is left as it was.
                        if(dialog.genderSelected) {
                            dialog.binding.textGenderErrorMessage.setVisibility(View.GONE);
                            boolean testDate = true;
                            try {
                                DateFormat format = new SimpleDateFormat("yyyyMMdd");
                                // Non-lenient parsing rejects impossible values such as month 13
                                // or day 32 instead of rolling them over into the next month or
                                // year.
                                format.setLenient(false);
                                format.parse(dialog.binding.editTextBirthday.getText().toString().trim());
                            }
                            catch(ParseException e) {
                                testDate = false;
                            }

                            if(testDate) {
                                dialog.binding.textBirthdayErrorMessage.setVisibility(View.GONE);
                                String birthdayText = dialog.binding.editTextBirthday.getText().toString().trim();
                                int birthdayYear = Integer.parseInt(birthdayText.substring(0, 4));
                                int birthdayMonth = Integer.parseInt(birthdayText.substring(4, 6));
                                int birthdayDay = Integer.parseInt(birthdayText.substring(6, 8));
                                // Both bounds are exclusive, so only years 1901 through 2098 pass.
                                if(birthdayYear > 1900 && birthdayYear < 2099) {
                                    Calendar today = Calendar.getInstance();
                                    int currentYear = today.get(Calendar.YEAR);
                                    // Calendar.MONTH is zero-based, so one is added to match the
                                    // one-based month the user typed.
                                    int currentMonth = today.get(Calendar.MONTH) + 1;
                                    int currentDay = today.get(Calendar.DAY_OF_MONTH);
                                    int age = currentYear - birthdayYear;
                                    // Month and day are packed as month*100+day so that a single
                                    // comparison orders them. For example, a birthday of month 5,
                                    // day 15 gives 515 and a current month 3, day 1 gives 301;
                                    // since 515 > 301 the birthday has not yet come this year, and
                                    // age drops by one.
                                    if(birthdayMonth * 100 + birthdayDay > currentMonth * 100 + currentDay) {
                                        --age;
                                    }

                                    // Ages 0 through 13 show the too-young message and leave
                                    // testValid false, so nothing is sent.
                                    if(age < 14) {
                                        dialog.binding.textBirthdayErrorMessage.setText(R.string.login_error_age_too_young);
                                        dialog.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        testValid = true;
                                    }
                                }
                                else {
                                    dialog.binding.textBirthdayErrorMessage.setText(R.string.warning_birthday_length_msg2);
                                    dialog.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                dialog.binding.textBirthdayErrorMessage.setText(R.string.warning_birthday_length_msg2);
                                dialog.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            dialog.binding.textGenderErrorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        dialog.binding.textBirthdayErrorMessage.setText(R.string.warning_birthday_length_msg);
                        dialog.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
                    }
                }

                if(testValid) {
                    // This re-reads the same trimmed text that passed validation above, so
                    // substring and parseInt work on eight characters.
                    String birthday = dialog.binding.editTextBirthday.getText().toString().trim();
                    int birthdayYear = Integer.parseInt(birthday.substring(0, 4));
                    int selectedPosition = dialog.binding.spinnerCountry.getSelectedItemPosition();
                    // Marketing consent is sent as byte 1 when allowed and 0 otherwise.
                    byte marketingEnabled = (byte)(dialog.marketingAllowed ? 1 : 0);
                    String key;
                    UserDevice postUserDevice = new UserDevice();
                    // The last digit encodes the selected type, the birth century and the gender
                    if(selectedPosition == 1) {
                        if(birthdayYear < 2000) {
                            if(dialog.gender == 1) {
                                key = new StringBuilder(birthday.substring(2)).append("6").toString();
                            }
                            else {
                                key = new StringBuilder(birthday.substring(2)).append("5").toString();
                            }
                        }
                        else if(dialog.gender == 1) {
                            key = new StringBuilder(birthday.substring(2)).append("8").toString();
                        }
                        else {
                            key = new StringBuilder(birthday.substring(2)).append("7").toString();
                        }
                    }
                    else if(birthdayYear < 2000) {
                        if(birthdayYear > 1899) {
                            if(dialog.gender == 1) {
                                key = new StringBuilder(birthday.substring(2)).append("2").toString();
                            }
                            else {
                                key = new StringBuilder(birthday.substring(2)).append("1").toString();
                            }
                        }
                        else if(dialog.gender == 1) {
                            key = new StringBuilder(birthday.substring(2)).append("0").toString();
                        }
                        else {
                            key = new StringBuilder(birthday.substring(2)).append("9").toString();
                        }
                    }
                    else if(dialog.gender == 1) {
                        key = new StringBuilder(birthday.substring(2)).append("4").toString();
                    }
                    else {
                        key = new StringBuilder(birthday.substring(2)).append("3").toString();
                    }

                    postUserDevice.setBirthdayInfo(key);
                    postUserDevice.setWhetherMarketingInfo(Byte.valueOf(marketingEnabled));
                    // The callback gets the plain eight-character birthday and the spinner
                    // position, not the key that was sent.
                    BirthdaySaveCallback callback = new BirthdaySaveCallback(dialog, birthday, selectedPosition);
                    dialog.phishingApi.updateUserInfo(postUserDevice, callback);
                }

                return;
            }
            case 1: {
                // Same as action 1 of AccountClickListener, except that this one selects gender 1.
                dialog.validateBirthday();
                dialog.selectGender(1);
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
