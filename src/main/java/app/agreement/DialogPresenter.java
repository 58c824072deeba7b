/*
 * Gives AppSearchFragment its dependency injection on top of ScreenEventFragment: the first attach
 * wraps the context for this fragment and injects through the component cast to
 * CheckDialogCallback. The wrapper is built once and returned by getContext, and the layout
 * inflater is cloned into a fragment-bound wrapper as well. The component manager is created on
 * first use with double-checked locking on componentLock.
 */
package app.agreement;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.popup.ScreenEventFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AppSearchFragment: injects it once, on the first attach, through the fragment
 * component (CheckDialogCallback), and hands views the fragment-bound context, as HiltFragment
 * does for the ad popup.
 */
public abstract class DialogPresenter extends ScreenEventFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock still reads a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper first, so code run during injection already gets the wrapped
        // context.
        initContext();
        // Injection happens at most once per instance, even if the fragment is attached again; the
        // cast needs this object to be an AppSearchFragment.
        if (!injected) {
            injected = true;
            ((CheckDialogCallback) generatedComponent()).injectAppSearchFragment((AppSearchFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context bound to this fragment instead of the plain activity
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext, because the overridden getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
