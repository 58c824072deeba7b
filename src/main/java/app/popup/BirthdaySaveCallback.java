/*
 * Receives the result of saving the settings dialog. On success it stores the birthday, gender and
 * country index in the shared preferences, records the marketing choice and membership, and closes
 * the dialog. On failure it only marks membership as not joined and leaves the dialog open.
 */
package app.popup;

import com.solvovio.police.phishingeyes.services.ResultCallback;

public final class BirthdaySaveCallback implements ResultCallback
{
    public final SettingDialog dialog;
    public final String birthday;
    public final int countryIndex;

    public BirthdaySaveCallback(SettingDialog dialog, String birthday, int countryIndex)
    {
        this.dialog = dialog;
        this.birthday = birthday;
        this.countryIndex = countryIndex;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        this.dialog.settings.preferences.edit().putString("user_birthday", this.birthday).apply();
        this.dialog.settings.preferences.edit().putInt("user_gender", this.dialog.gender).apply();
        // The index is the spinner position that SettingDialog.onCreate restores with
        // setSelection.
        this.dialog.settings.preferences.edit().putInt("user_country", countryIndex).apply();
        this.dialog.settings.setMarketingAllowed(this.dialog.marketingAllowed);
        this.dialog.settings.setJoinMembershipStatus(true);
        this.dialog.dismiss();
    }

    @Override
    public final void onFailure(String errorMessage, boolean errorDialog)
    {
        this.dialog.settings.setJoinMembershipStatus(false);
    }
}
