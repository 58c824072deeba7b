/*
 * Base activity that lazily creates one Hilt activity component manager and returns its component.
 * It also ties the saved-state handle holder to the activity lifecycle. Whichever of
 * generatedComponent or onCreate runs first builds the manager under double-checked locking.
 * onCreate fetches the holder and, when it is invalid, gives it the default view-model creation
 * extras; onDestroy clears it.
 */
package app.agreement;

import android.os.Bundle;

import app.popup.ErrorHandlingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
	public final Object lock = new Object();
	public boolean injected = false;
	/**
	 * volatile, so the unlocked null check sees a fully built manager published by another thread.
	 */
	public volatile ActivityComponentManager componentManager;
	public SavedStateHandleHolder savedStateHandleHolder;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only when the application hosts a generated component; otherwise the holder stays null
		// and onDestroy skips clearing it.
		if (getApplication() instanceof GeneratedComponentManager) {
			if (componentManager == null) {
				synchronized (lock) {
					if (componentManager == null) {
						componentManager = new ActivityComponentManager(this);
					}
				}
			}
			savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
 	}

	public HiltBaseActivity() {
		// Registered in the constructor so the listener is in place before onCreate runs.
		addOnContextAvailableListener(new ContextAvailableListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
