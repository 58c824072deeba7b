/*
 * Click listener that only writes a cancel-withdrawal log line; it changes no state and calls
 * nothing else.
 */
package app.agreement;

import android.view.View;

import logging.AppLogger;

public final class CancelWithdrawalListener implements View.OnClickListener {
    public CancelWithdrawalListener() {
    }

    @Override
    public final void onClick(View view) {
        AppLogger.logger.info("cancel withdrawal", new Object[0]);
    }
}
