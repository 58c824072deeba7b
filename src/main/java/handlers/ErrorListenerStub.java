/*
 * Logs each error with its throwable at error level, with kind filling the %d in the message;
 * nothing is rethrown.
 */
package handlers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a backend call; kind tells the call sites apart in the log.
 */
public final class ErrorListenerStub implements Consumer<Throwable> {
    public final int kind;

    public ErrorListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.e(error, "Request failed (%d)", kind);
    }
}
