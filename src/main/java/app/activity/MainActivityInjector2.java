package app.activity;

import com.solvovio.police.phishingeyes.MainActivity;

public final class MainActivityInjector2 implements b.b_2 {
    public final InjectedBaseActivity activity;

    public MainActivityInjector2(InjectedBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {


        // Injects once per activity: the flag is set before injecting, and the cast requires the
        // activity to be a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector activityComponent = (MainActivityInjector)
                    activity.e();

            activityComponent.injectMainActivity((MainActivity)activity );


        }



    }
}
