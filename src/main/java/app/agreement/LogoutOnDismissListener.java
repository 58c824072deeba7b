package app.agreement;

import android.content.DialogInterface;
import android.content.Intent;

import logging.AppLogger;

public final class LogoutOnDismissListener implements DialogInterface.OnDismissListener {
    public final AppDataFetcher owner;
    public final boolean logout;

    public LogoutOnDismissListener(AppDataFetcher owner, boolean logout) {
        this.owner = owner;
        this.logout = logout;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppDataFetcher owner = this.owner;
        boolean shouldLogout = this.logout;
        int defaultState = AppDataFetcher.DEFAULT_STATE;
        owner.getClass();
        // Logged on every dismissal, even when no logout follows.
        AppLogger.logger.info("LOGOUT", new Object[0]);
        if (shouldLogout) {
            // Receivers match on the MAIN action with the extra MSG set to LOGOUT.
            owner.localBroadcastManager.send(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
        }
    }
}
