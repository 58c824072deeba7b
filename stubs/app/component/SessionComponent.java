package app.component;

import app.session.SessionData;

/*
 * Stand-in for Crashlytics' native component (CrashlyticsNativeComponent, not served here), which the
 * library copy app.work.DeferredTask hands a new session to.
 */
public interface SessionComponent {
    /** prepareNativeSession */
    void prepareSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData);
}
