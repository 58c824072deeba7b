/*
 * Validates the birthday when a view loses focus, picking the owner by kind. Kind 0 casts target
 * to LoginActivity, and any other value casts it to SettingDialog. Gaining focus does nothing, and
 * a target of the wrong type fails with ClassCastException.
 */
package app.agreement;

import android.view.View;

import app.popup.SettingDialog;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
	public final Object target;
	public final int kind;

	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {
		switch (kind) {
			case 0: {
				final LoginActivity target = (LoginActivity) this.target;
				if (!hasFocus) {
					target.validateBirthday();
				}
				return;
			}
			default: {
				final SettingDialog settingDialog = (SettingDialog) this.target;
				if (!hasFocus) {
					settingDialog.validateBirthday();
				}
				return;
			}
		}
	}

	public FocusChangeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
