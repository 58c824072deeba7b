package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for firebase-common's DelegatingScheduledExecutorService (package-private there).
 * Runs delayed work: the scheduler waits out the delay, the delegate runs the task.
 */
public final class DelegatingExecutor {
    public final Executor delegate;
    public final ScheduledExecutorService scheduler;

    public DelegatingExecutor(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
