package app.agreement;

import android.os.Bundle;

public abstract class HiltBaseActivity extends e.d implements aa.b_2 {
	public final Object lock = new Object();
	public boolean injected = false;
	public volatile dagger.hilt.android.internal.managers.a_2 generatedComponent;
	public dagger.hilt.android.internal.managers.g_2 componentManager;

	/**
	 * Double-checked locking on a volatile field creates the component at most once, even when
	 * several threads call this.
	 */
	@Override
	public final Object e() {
		if (generatedComponent == null) {
			synchronized (lock) {
				if (generatedComponent == null) {
					generatedComponent = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}
		return generatedComponent.e();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only set up when the application implements the same interface as this activity.
		if (getApplication() instanceof aa.b_2) {
			if (generatedComponent == null) {
				synchronized (lock) {
					if (generatedComponent == null) {
						generatedComponent = new dagger.hilt.android.internal.managers.a_2(this);
					}
				}
			}
			componentManager = generatedComponent.b();
			if (componentManager.a()) {
				componentManager.a = i();
			}
		}
 	}

	public HiltBaseActivity() {
		z(new ContextAvailableListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (componentManager != null) {
			// Cleared here so the value assigned in onCreate is not held after destruction.
			componentManager.a = null;
		}
	}
}
