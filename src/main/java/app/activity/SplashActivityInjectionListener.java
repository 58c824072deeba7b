/*
 * Works like the main-activity listener, but for the splash screen. When the context becomes
 * available, it injects the splash activity once through the SplashActivityInjector method, which
 * ActivityComponentImpl defines.
 */
package app.activity;

import com.solvovio.police.phishingeyes.SplashActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the cast below requires the activity to
 * be a SplashActivity.
 */
public final class SplashActivityInjectionListener implements OnContextAvailableListener {
    public final InjectedAppCompatActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        InjectedAppCompatActivity activity = this.activity;
        // The injected flag limits injection to once, even if the context becomes available again.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }

    /**
     * The activity is fixed at construction, so each listener serves exactly one activity.
     */
    public SplashActivityInjectionListener(InjectedAppCompatActivity activity) {
        this.activity = activity;
    }
}
