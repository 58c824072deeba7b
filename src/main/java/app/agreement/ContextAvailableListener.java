/*
 * Injects the HiltBaseActivity it holds the first time that activity's context becomes available,
 * choosing the entry point by the activity's runtime class.
 */
package app.agreement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvovio.police.phishingeyes.ui.LoginActivity;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

/**
 * Injects a HiltBaseActivity once, when its context becomes available, through the entry point
 * of its class.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ContextAvailableListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the flag before the call makes any later context callback on the same activity
        // do nothing.
        if (!activity.injected) {
            activity.injected = true;
            Object component = activity.generatedComponent();
            // LoginActivity and PermissionActivity each have their own entry point; every other
            // activity goes through AgreementEntryPoint.
            if (activity instanceof LoginActivity) {
                ((LoginActivityCallback) component).onActivityReady((LoginActivity) activity);
            } else if (activity instanceof PermissionActivity) {
                ((PermissionCallback) component).onPermissionResult((PermissionActivity) activity);
            } else {
                ((AgreementEntryPoint) component).onInjectionComplete();
            }
        }
    }
}
