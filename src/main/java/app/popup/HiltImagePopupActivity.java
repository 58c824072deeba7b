package app.popup;

import android.os.Bundle;

public abstract class HiltImagePopupActivity  extends e.d implements aa.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.g_2 hiltDelegate;
    public boolean injected = false;

    public HiltImagePopupActivity() {
        super();
        // The injector is handed over in the constructor, so it is in place before onCreate runs.
        z(new ImagePopupInjector(this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application implementing aa.b_2 gets a component manager here. Otherwise
        // hiltDelegate stays null.
        if(this.getApplication() instanceof aa.b_2) {
            // Same single-creation check as in e(), sharing componentLock so both paths end with
            // one manager.
            if(componentManager == null) {
                synchronized(componentLock) {
                    if(componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }

                }
            }

            hiltDelegate = componentManager.b();
            if(hiltDelegate.a()) {
                hiltDelegate.a = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the field set in onCreate so the delegate drops it once the activity is
        // destroyed. Skipped when onCreate never assigned hiltDelegate.
        dagger.hilt.android.internal.managers.g_2 holder = hiltDelegate;
        if(holder != null) {
            holder.a = null;
        }
    }
}
