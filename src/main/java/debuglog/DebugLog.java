/*
 * Sends one message at debug level through AppLogger's shared writer; the class cannot be
 * instantiated.
 */
package debuglog;

import logging.AppLogger;

/** Debug-only log line, written through the app's logger. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        AppLogger.log.debug(message);
    }
}
