package app.time;

import android.os.SystemClock;

import javax.inject.Provider;

/*
 * Stand-in for datatransport's TimeModule_UptimeClockFactory (transport-runtime internals the library
 * copies in app.work call): the monotonic clock.
 */
public final class MonotonicClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }

    public static final class Holder {
        public static final MonotonicClockFactory INSTANCE = new MonotonicClockFactory();
    }
}
