package app.session;

/*
 * Stand-in for Crashlytics' StaticSessionData (not served here): the session data a library copy
 * (app.work.DeferredTask) passes on untouched; nothing reads it.
 */
public final class SessionData {
}
