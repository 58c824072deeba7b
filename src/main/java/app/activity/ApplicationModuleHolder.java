package app.activity;

/**
 * Holds the application component for code that needs only that level.
 */
public final class ApplicationModuleHolder {
    public final ApplicationComponentImpl applicationModule;

    public ApplicationModuleHolder(ApplicationComponentImpl applicationModule) {
        this.applicationModule = applicationModule;
    }
}
