package registration;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

/*
 * Stand-in for firebase-common's ComponentMonitor factory lambda (private there): creates the
 * component through its own factory inside a trace section named after it.
 */
public final class NamedRegistration implements ComponentFactory<Object> {
    private final String name;
    private final Component<?> component;

    public NamedRegistration(String name, int kind, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
