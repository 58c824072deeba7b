package app.activity;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the application component for code that needs only that level.
 */
public final class ApplicationModuleHolder implements ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl applicationModule;

    public ApplicationModuleHolder(ApplicationComponentImpl applicationModule) {
        this.applicationModule = applicationModule;
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ApplicationModuleHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(applicationModule);
    }
}
