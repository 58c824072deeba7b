package app.activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries the application and retained-activity components into the view model factory
 * configuration.
 */
public final class ComponentDependencies implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl firstDependency;
    public final ActivityRetainedComponentImpl secondDependency;

    public ComponentDependencies(ApplicationComponentImpl firstDependency,
                                 ActivityRetainedComponentImpl secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ComponentDependencies savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ComponentDependencies viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelMapModule(firstDependency, secondDependency);
    }
}
