/*
 * Routes every log call to Timber. The static helpers report a bare throwable at error level, and
 * one shared LogWriter, exposed under seven field names, maps debug, info, warn and error style
 * methods to the matching Timber levels. All seven names refer to the same object, and LogWriter
 * keeps no state of its own.
 */
package logging;

import timber.log.Timber;

/**
 * The app's logger: one {@link LogWriter} over Timber, reachable under the field names the callers use.
 */
public final class AppLogger {

    /**
     * Every alias below holds this same instance, so comparing any two of them with == gives true.
     */
    public static final LogWriter log = new LogWriter();
    public static final LogWriter logger = log;
    public static final LogWriter writer = log;
    public static final LogWriter logWriter = log;
    public static final LogWriter tree = log;
    public static final LogWriter instance = log;
    public static final LogWriter LOG = log;

    private AppLogger() {
    }

    /**
     * These four static methods behave the same: each logs the throwable at error level with no
     * message.
     */
    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }

    /**
     * In every method, message is the format string for args, as Timber expects.
     */
    public static final class LogWriter {

        public final void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public final void d(String message, Object... args) {
            Timber.d(message, args);
        }

        public final void info(String message, Object... args) {
            Timber.i(message, args);
        }

        public final void warn(String message, Object... args) {
            Timber.w(message, args);
        }

        /**
         * A call such as warn(msg, t) picks this overload, because Throwable is more specific than
         * Object varargs. The throwable then reaches Timber as the cause, with its stack trace,
         * rather than as a format argument.
         */
        public final void warn(String message, Throwable t, Object... args) {
            Timber.w(t, message, args);
        }

        public final void error(String message, Object... args) {
            Timber.e(message, args);
        }

        public final void error(String message, Throwable t, Object... args) {
            Timber.e(t, message, args);
        }

        public final void fail(String message, Throwable t, Object... args) {
            Timber.e(t, message, args);
        }

        /**
         * The level depends on the overload chosen: log with only args logs at debug level, while
         * log with a Throwable logs at error level.
         */
        public final void log(String message, Object... args) {
            Timber.d(message, args);
        }

        /**
         * This overload has no varargs, so message is passed to Timber with no format arguments.
         */
        public final void log(String message, Throwable t) {
            Timber.e(t, message);
        }

        public final void logException(String message, Throwable t, Object... args) {
            Timber.e(t, message, args);
        }

        public final void exception(String message, Throwable t) {
            Timber.e(t, message);
        }
    }
}
