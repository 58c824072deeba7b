package app.module;

import javax.inject.Provider;

import app.work.StatusListener;

/*
 * Stand-in for datatransport's SchedulingModule_WorkSchedulerFactory (transport-runtime internals the
 * library copies in app.work call): the source of the StatusListener (WorkScheduler) they are given.
 */
public final class StatusListenerFactory implements Provider<StatusListener> {
    private final Provider<StatusListener> listener;

    public StatusListenerFactory(Provider<StatusListener> listener) {
        this.listener = listener;
    }

    @Override
    public StatusListener get() {
        return listener.get();
    }
}
