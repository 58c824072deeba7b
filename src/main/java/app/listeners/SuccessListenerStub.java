/*
 * Logs a failed backend call together with its kind, instead of rethrowing it.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a backend call; kind tells the call sites apart in the log.
 */
public final class SuccessListenerStub implements Consumer<Throwable> {
    public final int kind;

    public SuccessListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        // For kind 3 the message reads "Request failed (3)".
        timber.log.Timber.e(error, "Request failed (%d)", kind);
    }
}
