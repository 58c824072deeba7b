package app.activity;

import android.app.Application;

import com.solvovio.police.phishingeyes.ApplicationController;

public abstract class HiltApplicationBase extends Application
        implements aa.b_2 {

    public HiltApplicationBase() {
        super();
        componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {
        });
    }

    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d componentManager;
    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {


        // The flag limits injection to one run even if onCreate() is called again; fields are set
        // before super.onCreate() runs.
        if (!injected) {
            injected = true;
            ApplicationControllerInjector aiComponent =
                    ((ApplicationControllerInjector) e());
            // Only an ApplicationController subclass passes this cast; any other subclass throws
            // ClassCastException.
            aiComponent.injectApplicationController((ApplicationController) this);


        }
        super.onCreate();

    }

}
