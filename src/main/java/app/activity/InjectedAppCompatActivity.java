package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 설명 : Hilt injection
 */
public abstract class InjectedAppCompatActivity extends AppCompatActivity
		implements GeneratedComponentManager<Object> {


	/** component lock. */
	public final Object componentLock = new Object();
	/** dagger activity component manager. */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /** injected. */
	public boolean injected = false;


	/**
	 * Double-checked locking: the volatile field lets the unlocked first read see only a fully
	 * built manager, and the lock keeps it to one instance per activity.
	 */
	@Override
	public final Object generatedComponent() {
		if (activityComponentManager == null) {
			synchronized (componentLock) {
				if (activityComponentManager == null) {
					activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return activityComponentManager.generatedComponent();
	}


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection 1 : hand the creation extras to the saved state handle holder
        if (getApplication() instanceof GeneratedComponentManager) {
            // Same lazy creation as generatedComponent, because onCreate may run first; both paths
            // use one lock and end up with one shared manager.
            if (activityComponentManager == null) {
                synchronized (componentLock) {
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }

            savedStateHandleHolder = activityComponentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Injection 2 : inject this activity once a context is available
    public InjectedAppCompatActivity() {
        super();

        // Every subclass gets SplashActivityInjectionListener, which casts to SplashActivity, so any other
        // subclass throws ClassCastException when injection happens.
        addOnContextAvailableListener(new SplashActivityInjectionListener(this));
    }


    // Injection 3 : clear the creation extras
    @Override
	public final void onDestroy() {
		super.onDestroy();

		// Null when the application is not a ComponentProvider, because onCreate then never set
		// it.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
