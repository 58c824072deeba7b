/*
 * Handles clicks for LoginActivity, with kind choosing the action. Kind 0 closes the task through
 * finishAffinity, kind 1 validates the birthday and selects gender 0, and any other value
 * validates the form and starts login. Validation needs an 8-character birthday that strictly
 * parses as yyyyMMdd, a year from 1901 to 2098, an age of at least 14 and a selected gender. A
 * failed check is shown under its field, and a birthday failure also in a dialog. On success it
 * builds a short birthday code, stores it with the birthday, gender and country position, and
 * calls checkLogin with that code.
 */
package app.agreement;

import android.view.View;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.LoginActivity;
import debuglog.DebugLog;
import app.work.ActionHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LoginClickListener implements View.OnClickListener {
	public final LoginActivity activity;
	public final int kind;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				activity.finishAffinity();
				return;
			}
			case 1: {
				activity.validateBirthday();
				activity.selectGender(0);
				return;
			}
			default: {
				activity.binding.textGenderErrorMessage.setVisibility(View.GONE);
				activity.binding.textBirthdayErrorMessage.setVisibility(View.GONE);
				// Set only when every check passes; it gates the login step below.
				boolean valid = false;
				if (activity.binding.editTextBirthday.getText() != null) {
					final String birthday = activity.binding.editTextBirthday.getText().toString().trim();
					// Message shown for a birthday that is not a number or has the wrong length
					int errorMessage = 0;
					// Length is checked first; any other length skips parsing and reports the
					// length message.
					if (birthday.length() == 8) {
						try {
							boolean dateValid = true;
							try {
								final DateFormat format = new SimpleDateFormat("yyyyMMdd");
								// Strict parsing rejects impossible dates such as 20230230 instead
								// of rolling them into March.
								format.setLenient(false);
								format.parse(activity.binding.editTextBirthday.getText().toString().trim());
								activity.binding.textBirthdayErrorMessage.setVisibility(View.GONE);
							} catch (ParseException ex) {
								dateValid = false;
							}
							int age = 0;
							if (dateValid) {
								// The parts are read again from the trimmed text; a
								// NumberFormatException here falls through to the
								// login_error_birthday message.
								final int birthYear = Integer.parseInt(birthday.substring(0, 4));
								final int birthMonth = Integer.parseInt(birthday.substring(4, 6));
								final int birthDay = Integer.parseInt(birthday.substring(6, 8));
								if (birthYear > 1900 && birthYear < 2099) {
									final Calendar today = Calendar.getInstance();
									// MONTH is zero-based, hence the +1.
									final int currentYear = today.get(Calendar.YEAR);
									final int currentMonth = today.get(Calendar.MONTH) + 1;
									final int currentDay = today.get(Calendar.DAY_OF_MONTH);
									age = currentYear - birthYear;
									// Age drops by one while this year's birthday is still ahead,
									// compared as month*100+day. Born 20100520 and checked on
									// 2024-05-19 gives 2024-2010=14; then 520 > 519, so the age is
									// 13 and the too-young message is shown.
									if (birthMonth * 100 + birthDay > currentMonth * 100 + currentDay) {
										age = age - 1;
									}
								} else {
									dateValid = false;
								}
							}
							if (!dateValid) {
								activity.showError(activity.getString(R.string.login_error_dialog_title), activity.getString(R.string.warning_birthday_length_msg2));
								activity.binding.textBirthdayErrorMessage.setText(R.string.warning_birthday_length_msg2);
								activity.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
							} else if (age < 14) {
								activity.showError(activity.getString(R.string.login_error_dialog_title), activity.getString(R.string.login_error_age_too_young));
								activity.binding.textBirthdayErrorMessage.setText(R.string.login_error_age_too_young);
								activity.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
							} else if (!activity.genderSelected) {
								activity.binding.textGenderErrorMessage.setVisibility(View.VISIBLE);
							} else {
								activity.binding.textGenderErrorMessage.setVisibility(View.GONE);
								activity.binding.textBirthdayErrorMessage.setVisibility(View.GONE);
								valid = true;
							}
						} catch (NumberFormatException ex2) {
							errorMessage = R.string.login_error_birthday;
						}
					} else {
						DebugLog.log("Invalid DOB: " + birthday);
						errorMessage = R.string.warning_birthday_length_msg;
					}
					// Non-zero only in the length and number-format cases, which skip the checks
					// above.
					if (errorMessage != 0) {
						activity.showError(activity.getString(R.string.login_error_dialog_title), activity.getString(errorMessage));
						activity.binding.textBirthdayErrorMessage.setText(errorMessage);
						activity.binding.textBirthdayErrorMessage.setVisibility(View.VISIBLE);
					}
				}
				if (valid) {
					activity.binding.layoutLoading.setVisibility(View.VISIBLE);
					final String birthday = activity.binding.editTextBirthday.getText().toString().trim();
					final int birthYear = Integer.parseInt(birthday.substring(0, 4));
					// Drops the first two year digits, so 19950314 becomes 950314.
					final String shortBirthday = birthday.substring(2);
					final int selectedItemPosition = activity.binding.spinnerCountry.getSelectedItemPosition();
					String lastDigit;
					// The appended digit depends on country position, year and selectedGender.
					// Position 1 gives 5 or 6 before 2000 and 7 or 8 from 2000 on. Other positions
					// give 1 or 2 for 1901 to 1999 and 3 or 4 from 2000 on, taking the higher
					// digit of each pair when selectedGender is 1.
					if (selectedItemPosition == 1) {
						if (birthYear < 2000) {
							if (activity.selectedGender == 1) {
								lastDigit = "6";
							}
							else {
								lastDigit = "5";
							}
						}
						else if (activity.selectedGender == 1) {
							lastDigit = "8";
						}
						else {
							lastDigit = "7";
						}
					}
					else if (birthYear < 2000) {
						if (birthYear > 1899) {
							if (activity.selectedGender == 1) {
								lastDigit = "2";
							}
							else {
								lastDigit = "1";
							}
						}
						else if (activity.selectedGender == 1) {
							lastDigit = "0";
						}
						else {
							lastDigit = "9";
						}
					}
					else if (activity.selectedGender == 1) {
						lastDigit = "4";
					}
					else {
						lastDigit = "3";
					}
					// Example: 19950314, with country position 0 and selectedGender 1, yields
					// 9503142.
					final String birthdayInfo = new StringBuilder(shortBirthday).append(lastDigit).toString();
					// Each value is saved with its own apply call before the login check starts.
					activity.preferences.preferences.edit().putString("user_birthday", birthday).apply();
					activity.preferences.preferences.edit().putString("user_birthday_info", birthdayInfo).apply();
					activity.preferences.preferences.edit().putInt("user_gender", activity.selectedGender).apply();
					activity.preferences.preferences.edit().putInt("user_country", selectedItemPosition).apply();
					activity.loginService.checkLogin(new ActionHandler(8, activity, birthdayInfo));
				}
				return;
			}
		}
	}

	public LoginClickListener(LoginActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
