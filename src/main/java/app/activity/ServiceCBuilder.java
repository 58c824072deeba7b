/*
 * Keeps the application component from construction and takes the service through a chainable
 * setter. Each build() call returns a new ServiceFieldInjector made from the application
 * component.
 */
package app.activity;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component over the application component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    /**
     * It stays null until service() is called.
     */
    public Service service;

    public ServiceCBuilder(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceFieldInjector(applicationComponent);
    }
}
