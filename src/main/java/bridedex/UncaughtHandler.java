/*
 * Logs a warning with the thread name and exception message when a thread dies from an uncaught
 * throwable; the stack trace is not recorded.
 */
package bridedex;

import logging.AppLogger;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String msg = t.getName()+" encountered an error: "+e.getMessage();
        AppLogger.logger.warn(msg);
    }
}
