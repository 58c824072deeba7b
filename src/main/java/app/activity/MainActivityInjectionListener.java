/*
 * Called when an InjectedBaseActivity's context becomes available. It asks the activity's
 * generated component to inject the activity as a MainActivity, and does so at most once.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvovio.police.phishingeyes.MainActivity;

public final class MainActivityInjectionListener implements OnContextAvailableListener {
    public final InjectedBaseActivity activity;

    public MainActivityInjectionListener(InjectedBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {


        // Injects once per activity: the flag is set before injecting, and the cast requires the
        // activity to be a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            // The component returned by generatedComponent() must implement MainActivityInjector;
            // ActivityComponentImpl defines injectMainActivity.
            MainActivityInjector activityComponent = (MainActivityInjector)
                    activity.generatedComponent();

            activityComponent.injectMainActivity((MainActivity)activity );


        }



    }
}
