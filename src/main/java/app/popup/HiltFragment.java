package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import database.AppDatabase2;

/**
 * Base class that injects an AdPopupDialogFragment once. Both F and G inject, and the injected
 * flag lets only whichever runs first do it.
 */
public abstract class HiltFragment extends androidx.fragment.app.n implements aa.b_2 {

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean hasInjectedContext;

    @Override
    public final void F(Activity activity) {
        K = true;
        boolean sameContext = true;
        if (contextWrapper != null) {
            Context context = contextWrapper;
            // Unwraps context wrappers down to the first Activity, so a fragment attached again to
            // a different activity fails the check below.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                sameContext = false;
            }
        }
        AppDatabase2.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            final PopupCallback injector = (PopupCallback) e();
            // Every subclass must be an AdPopupDialogFragment. Any other subclass fails here with
            // ClassCastException.
            final AdPopupDialogFragment fragment = (AdPopupDialogFragment) this;
            injector.accept(fragment);
        }
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.N(savedInstanceState);
        // Views inflated by this fragment get the fragment-bound wrapper as their context instead
        // of the plain one.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // The volatile field and the second check under the lock let only one component manager be
        // created, even when several threads call this.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    public final void initContext() {
        // Built once. Later calls keep the first wrapper even if super.o() changes.
        if (contextWrapper == null) {
            Context context = super.o();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            hasInjectedContext = v9.a_2.a(super.o());
        }
    }

    @Override
    public final Context o() {
        // Returns null before attachment unless an injected context was recorded.
        if (super.o() == null && !hasInjectedContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext();
        if (!injected) {
            injected = true;
            final PopupCallback injector = (PopupCallback) e();
            final AdPopupDialogFragment fragment = (AdPopupDialogFragment) this;
            injector.accept(fragment);
        }
    }
}
