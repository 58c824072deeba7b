package app.concurrent;

import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for firebase-common's DelegatingScheduledFuture Resolver/Completer (package-private there).
 * A scheduled task's hooks: the Scheduler starts it, the Completer receives its outcome.
 */
public final class ScheduledTask {
    public interface Scheduler {
        ScheduledFuture schedule(Completer completer);
    }

    public interface Completer {
        void set(Object value);

        void setException(Throwable error);
    }
}
