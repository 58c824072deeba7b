package app.work;

import app.model.EventContext;

/**
 * Receives status changes and progress for an event context.
 */
public interface StatusListener {

    void onStatusChanged(EventContext workSpecId, int status, boolean numAttempts);

    void onProgress(EventContext workSpecId, int status);
}
