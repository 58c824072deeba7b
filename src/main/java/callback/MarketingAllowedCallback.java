/*
 * Receives the server's answer to the marketing choice and writes it to Timber: the data on
 * success, the message on failure; flag is ignored.
 */
package callback;

import com.solvovio.police.phishingeyes.services.ResultCallback;

/**
 * Outcome of sending the marketing choice to the server; only logged.
 */
public final class MarketingAllowedCallback implements ResultCallback {
    @Override
    public void onSuccess(Object data) {
        timber.log.Timber.d("Marketing choice sent: %s", data);
    }

    @Override
    public void onFailure(String message, boolean flag) {
        timber.log.Timber.w("Marketing choice not sent: %s", message);
    }
}
