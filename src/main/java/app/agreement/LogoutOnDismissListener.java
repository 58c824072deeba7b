/*
 * Logs on every dismissal of the dialog it is attached to, and only when logout is true sends a
 * broadcast with action MAIN and extra MSG=LOGOUT through the fragment's broadcaster.
 */
package app.agreement;

import android.content.DialogInterface;
import android.content.Intent;

import logging.AppLogger;

public final class LogoutOnDismissListener implements DialogInterface.OnDismissListener {
    public final AppSearchFragment owner;
    public final boolean logout;

    public LogoutOnDismissListener(AppSearchFragment owner, boolean logout) {
        this.owner = owner;
        this.logout = logout;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppLogger.logger.info("LOGOUT", new Object[0]);
        if (logout) {
            owner.broadcaster.sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
        }
    }
}
