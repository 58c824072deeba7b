/*
 * Base for activities that get their Hilt injection through a lazily created
 * ActivityComponentManager. generatedComponent and onCreate both create the manager with
 * double-checked locking on componentLock, so each activity gets one manager. The constructor
 * registers MainActivityInjectionListener to run once a context is available. onCreate gives
 * view-model creation extras to the saved state handle holder, and onDestroy clears that holder.
 */
package app.activity;

import android.os.Bundle;

import app.popup.ErrorHandlingActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 설명 : Hilt injection
 */
public abstract class InjectedBaseActivity extends ErrorHandlingActivity
		implements GeneratedComponentManager<Object> {


	/** component lock. */
	public final Object componentLock = new Object();

	/** dagger activity component manager. */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
	/**
	 * Set only in onCreate, and only when the application is a GeneratedComponentManager;
	 * otherwise it stays null, which is why onDestroy checks it.
	 */
	public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

	/** injected. */
	public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The field is volatile so this unlocked check sees a manager published by another thread;
        // the second check inside the lock stops two threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection 1 : hand the creation extras to the saved state handle holder
        if (getApplication() instanceof GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized (componentLock) {
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }

            savedStateHandleHolder = activityComponentManager.getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that already has extras
            // keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Injection 2 : inject this activity once a context is available
    public InjectedBaseActivity() {
        super();

        addOnContextAvailableListener(new MainActivityInjectionListener(this));
    }


    // Injection 3 : clear the creation extras
	@Override
	public void onDestroy() {
		super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
	}
}
