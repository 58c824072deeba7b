package app.module;

/**
 * Module of the application component; its bindings are built in the component's cases.
 */
public final class ApplicationModule {
}
