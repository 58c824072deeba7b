package app.activity;

/**
 * Carries the application and retained-activity components into the view model factory
 * configuration.
 */
public final class ComponentDependencies implements w9.ComponentFactory {
    public final ApplicationComponentImpl firstDependency;
    public final ActivityRetainedComponentImpl secondDependency;

    public ComponentDependencies(ApplicationComponentImpl firstDependency,
                                 ActivityRetainedComponentImpl secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }
}
