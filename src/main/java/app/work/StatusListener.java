/*
 * Callback told about a context's status changes and progress, with attempt numbers.
 */
package app.work;

import app.model.EventContext;

public interface StatusListener {

    void onStatusChanged(EventContext context, int attemptNumber, boolean force);

    void onProgress(EventContext context, int attemptNumber);
}
