package app.concurrent;

/**
 * Stand-in for firebase-common's scheduled-run lambda in DelegatingScheduledExecutorService.
 * Fired by the scheduler when the delay is over: runs the task on the delegate and reports the
 * outcome to the completer.
 */
public final class ScheduledRunnable implements Runnable {
    public final DelegatingExecutor executor;
    public final Runnable task;
    public final ScheduledTask.Completer completer;
    public final int kind;

    public ScheduledRunnable(DelegatingExecutor executor, Runnable task, ScheduledTask.Completer completer, int kind) {
        this.executor = executor;
        this.task = task;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                task.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
