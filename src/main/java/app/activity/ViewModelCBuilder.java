/*
 * Collects a saved-state handle and a lifecycle through chainable setters. On build(), it returns
 * a new ViewModelComponentImpl made from only the application and retained components.
 * ActivityComponentImpl creates one of these builders for the view model factory setup.
 */
package app.activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries the application and retained-activity components into the view model factory
 * configuration.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelCBuilder(ApplicationComponentImpl applicationComponent,
                                 ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Both fields stay null until their setters are called, and build() does not check either one.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(applicationComponent, retainedComponent);
    }
}
