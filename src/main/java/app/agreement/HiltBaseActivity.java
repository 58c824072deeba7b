package app.agreement;

import android.os.Bundle;

import app.popup.ErrorHandlingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends ErrorHandlingActivity implements GeneratedComponentManager<Object> {
	public final Object lock = new Object();
	public boolean injected = false;
	public volatile ActivityComponentManager generatedComponent;
	public SavedStateHandleHolder componentManager;

	/**
	 * Double-checked locking on a volatile field creates the component at most once, even when
	 * several threads call this.
	 */
	@Override
	public final Object generatedComponent() {
		if (generatedComponent == null) {
			synchronized (lock) {
				if (generatedComponent == null) {
					generatedComponent = new ActivityComponentManager(this);
				}
			}
		}
		return generatedComponent.generatedComponent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only set up when the application implements the same interface as this activity.
		if (getApplication() instanceof GeneratedComponentManager) {
			if (generatedComponent == null) {
				synchronized (lock) {
					if (generatedComponent == null) {
						generatedComponent = new ActivityComponentManager(this);
					}
				}
			}
			componentManager = generatedComponent.getSavedStateHandleHolder();
			if (componentManager.isInvalid()) {
				componentManager.setExtras(getDefaultViewModelCreationExtras());
			}
		}
 	}

	public HiltBaseActivity() {
		addOnContextAvailableListener(new ContextAvailableListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (componentManager != null) {
			// Cleared here so the value assigned in onCreate is not held after destruction.
			componentManager.clear();
		}
	}
}
