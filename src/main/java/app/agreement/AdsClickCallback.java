/*
 * Receives the result of sending a banner click and only writes it to the Timber log, at debug
 * level on success and warning level on failure.
 */
package app.agreement;

import com.solvovio.police.phishingeyes.services.ResultCallback;

/**
 * Outcome of reporting a banner click to the server; only logged.
 */
public final class AdsClickCallback implements ResultCallback {
    @Override
    public void onSuccess(Object data) {
        timber.log.Timber.d("Ad click sent: %s", data);
    }

    @Override
    public void onFailure(String message, boolean flag) {
        timber.log.Timber.w("Ad click not sent: %s", message);
    }
}
