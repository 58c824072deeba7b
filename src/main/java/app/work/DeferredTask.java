/*
 * One class serves three deferred jobs through four untyped slots, each method casting them to
 * what it expects. run marks events failed and pushes back the next call time, schedule runs a
 * runnable after a delay, and handle prepares a session when its component is provided. The first
 * constructor types the slots for run, while the second takes any objects.
 */
package app.work;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.component.SessionComponent;
import app.concurrent.DelegatingExecutor;
import app.concurrent.ScheduledRunnable;
import app.concurrent.ScheduledTask;
import app.model.EventContext;
import app.session.SessionData;
import app.store.EventStore;
import app.sync.SyncGuard;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredTask implements SyncGuard.Task, ScheduledTask.Scheduler, Deferred.DeferredHandler {
    public final Object manager;
    public final Object items;
    /**
     * In schedule this is a count of the TimeUnit held in key, and in handle the session start in
     * seconds; only run adds it to core.clock.now().
     */
    public final long delayMillis;
    public final Object key;

    @Override // SyncGuard.Task
    public final Object run() {
        CoreManager core = (CoreManager) this.manager;
        Iterable iterable = (Iterable) this.items;
        EventContext id = (EventContext) this.key;
        long delay = this.delayMillis;
        EventStore eventStore = core.eventStore;
        // Marks the given events failed first, then sets the context's next call time to now plus
        // the delay, e.g. now 1000 and delay 500 give 1500.
        eventStore.markFailed(iterable);
        eventStore.recordNextCallTime(core.clock.now() + delay, id);
        return null;
    }

    @Override // ScheduledTask.Scheduler
    public final ScheduledFuture schedule(ScheduledTask.Completer completer) {
        DelegatingExecutor executor = (DelegatingExecutor) this.manager;
        Runnable runnable = (Runnable) this.items;
        long delay = this.delayMillis;
        TimeUnit timeUnit = (TimeUnit) this.key;
        // The runnable is wrapped with the executor and completer, then delayed by delay units of
        // timeUnit; the scheduler's own future is returned.
        return executor.scheduler.schedule(new ScheduledRunnable(executor, runnable, completer, 1), delay, timeUnit);
    }

    @Override // Deferred.Handler
    public final void handle(Provider provider) {
        String sessionId = (String) this.manager;
        String generator = (String) this.items;
        long startedAtSeconds = this.delayMillis;
        SessionData sessionData = (SessionData) this.key;
        ((SessionComponent) provider.get()).prepareSession(sessionId, generator, startedAtSeconds, sessionData);
    }

    /**
     * Typed constructor for run; unlike the general one, it takes the delay last and the context
     * third.
     */
    public DeferredTask(CoreManager core, Iterable iterable, EventContext id, long delay) {
        this.manager = core;
        this.items = iterable;
        this.key = id;
        this.delayMillis = delay;
    }

    /**
     * Untyped constructor for schedule and handle; callers must match the casts each method
     * performs.
     */
    public DeferredTask(Object manager, Object items, long delay, Object key) {
        this.manager = manager;
        this.items = items;
        this.delayMillis = delay;
        this.key = key;
    }
}
