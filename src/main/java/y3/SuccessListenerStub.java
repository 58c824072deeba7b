/*
 * Logs each successful backend reply at debug level, tagged with the integer kind given at
 * construction, and does nothing else with it.
 */
package y3;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success consumer of a backend call whose reply is only logged.
 */
public final class SuccessListenerStub implements Consumer<Object> {
    public final int kind;

    public SuccessListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object response) {
        timber.log.Timber.d("Response (%d): %s", kind, response);
    }
}
