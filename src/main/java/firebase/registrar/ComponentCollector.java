/*
 * Rebuilds a Firebase registrar's component list. Each component with a non-null name gets a
 * NamedRegistration, built with its name, 1 and the original component, installed as its factory
 * through withFactory. Unnamed components pass through untouched, and the original order is kept.
 */
package firebase.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registration.NamedRegistration;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

/** Rebuilds every named component of a registrar around a {@link NamedRegistration}. */
public final class ComponentCollector implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                NamedRegistration factory = new NamedRegistration(name, 1, component);
                // The raw cast lets withFactory accept the factory without matching the
                // component's wildcard type.
                component = ((Component) component).withFactory(factory);
            }
            components.add(component);
        }
        return components;
    }
}
