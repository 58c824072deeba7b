package app.time;

import javax.inject.Provider;

/*
 * Stand-in for datatransport's TimeModule_EventClockFactory (transport-runtime internals the library
 * copies in app.work call): the wall clock.
 */
public final class WallClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }

    public static final class Holder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }
}
