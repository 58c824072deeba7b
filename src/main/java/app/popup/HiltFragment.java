/*
 * Adds Hilt dependency injection to a DialogFragment subclass that must be an
 * AdPopupDialogFragment. On attach, it wraps the fragment's context using FragmentComponentManager
 * and lazily creates the component manager under componentLock. It then casts the generated
 * component to PopupCallback and passes the fragment to it. getContext and onGetLayoutInflater
 * hand out the wrapped context, so callers and inflated views see the Hilt context rather than the
 * plain one.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that injects an AdPopupDialogFragment once. Both onAttach methods inject, and the
 * injected flag lets only whichever runs first do it.
 */
public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Together with the locked second null check in generatedComponent, volatile lets concurrent
     * callers create at most one manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean getContextFixDisabled;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        if (contextWrapper != null) {
            // Unwraps ContextWrapper layers until it reaches an Activity or a non-wrapper, then
            // requires that to be the activity now attaching. A fragment reattached to a different
            // activity fails the checkState below.
            Context context = contextWrapper;
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameContext = false;
            }
        }
        Preconditions.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final PopupCallback injector = (PopupCallback) generatedComponent();
            // The cast throws ClassCastException for any subclass that is not an
            // AdPopupDialogFragment.
            final AdPopupDialogFragment fragment = (AdPopupDialogFragment) this;
            injector.accept(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to the fragment instead of
        // the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

    public final void initContext() {
        // Built once. Later calls keep the first wrapper even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, so getContext can consult it
            // before attachment.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the getContext fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            final PopupCallback injector = (PopupCallback) generatedComponent();
            final AdPopupDialogFragment fragment = (AdPopupDialogFragment) this;
            injector.accept(fragment);
        }
    }
}
