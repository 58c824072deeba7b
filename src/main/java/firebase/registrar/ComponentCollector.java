package firebase.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registration.NamedRegistration;

import registry.Component;
import registry.ComponentProcessor;

/** Rebuilds every named component of a registrar around a {@link NamedRegistration}. */
public final class ComponentCollector implements ComponentProcessor {

    @Override
    public List<Component<?>> process(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        // Order is kept. Unnamed components pass through as they are. Named ones are rebuilt with
        // the same fields plus a new NamedRegistration that wraps the original.
        for (Component<?> component : registrar.getComponents()) {
            String lifecycleName = component.name;
            if ( lifecycleName != null) {
                NamedRegistration lifecycle = new NamedRegistration(lifecycleName, 1, component);
                component = new Component<>( lifecycleName, component.dependencies, component.type, component.instantiation, component.publishedEvents, lifecycle, component.lifecycle);
            }
            components.add(component);
        }
        return components;
    }
}
