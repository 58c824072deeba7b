package app.agreement;

import com.solvovio.police.phishingeyes.R;

import app.popup.AlertPopupDialog;

/**
 * Shows a one-button alert. When it is dismissed, a logout broadcast follows only if
 * logoutOnDismiss is set.
 */
public final class LogoutDialogTask implements Runnable {
    public final AppSearchFragment owner;
    public final String title;
    public final String message;
    public final boolean logoutOnDismiss;

    public LogoutDialogTask(AppSearchFragment owner, String title, String message, boolean logoutOnDismiss) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.logoutOnDismiss = logoutOnDismiss;
    }

    @Override
    public final void run() {
        AlertPopupDialog alertDialog = new AlertPopupDialog(owner.requireContext(), title, message, owner.getResources().getString(R.string.btn_ok), new SettingsClickListener(owner, 6));
        owner.alertDialog = alertDialog;
        alertDialog.setOnDismissListener(new LogoutOnDismissListener(owner, logoutOnDismiss));
        // Back presses and outside touches do not close it.
        owner.alertDialog.setCancelable(false);
        owner.alertDialog.setCanceledOnTouchOutside(false);
        // Skipped while the host is finishing, because showing a dialog there can fail with a
        // window token error. The dialog stays stored in alertDialog.
        if (owner.requireActivity().isFinishing()) {
            return;
        }
        owner.alertDialog.show();
    }
}
