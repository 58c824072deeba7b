/*
 * Holds the application and retained components given at construction and takes the activity
 * through a chainable setter. On build(), it creates an ActivityComponentImpl from the two parent
 * components.
 */
package app.activity;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component over the application and retained-activity components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public Activity activity;

    public ActivityCBuilder(ApplicationComponentImpl applicationComponent,
                            ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(applicationComponent, retainedComponent);
    }
}
