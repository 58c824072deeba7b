/*
 * Application base that creates the application component lazily and injects the
 * ApplicationController subclass once. The constructor only registers a supplier with
 * ApplicationComponentManager; the component is built on the first generatedComponent() call,
 * which onCreate() makes before super.onCreate(), so injection precedes it.
 */
package app.activity;

import android.app.Application;

import com.solvovio.police.phishingeyes.ApplicationController;

import app.module.ApplicationModule;
import app.network.NetworkModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application
        implements GeneratedComponentManager<Object> {

    public HiltApplicationBase() {
        super();
        componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new ApplicationComponentImpl(new ApplicationModule(),
                        new ApplicationContextModule(HiltApplicationBase.this), new r4.a_2(), new NetworkModule());
            }
        });
    }

    public boolean injected = false;

    public final ApplicationComponentManager componentManager;
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {


        // The flag keeps a second onCreate() call from injecting again; the cast below fails with
        // ClassCastException unless this object is an ApplicationController.
        if (!injected) {
            injected = true;
            ApplicationControllerInjector injector =
                    ((ApplicationControllerInjector) generatedComponent());
            injector.injectApplicationController((ApplicationController) this);


        }
        super.onCreate();

    }

}
