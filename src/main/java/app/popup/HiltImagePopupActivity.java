package app.popup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltImagePopupActivity  extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public HiltImagePopupActivity() {
        super();
        // The injector is handed over in the constructor, so it is in place before onCreate runs.
        addOnContextAvailableListener(new ImagePopupInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application implementing GeneratedComponentManager gets a component manager
        // here. Otherwise savedStateHandleHolder stays null.
        if(this.getApplication() instanceof GeneratedComponentManager) {
            // Same single-creation check as in generatedComponent(), sharing componentLock so both
            // paths end with one manager.
            if(componentManager == null) {
                synchronized(componentLock) {
                    if(componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }

                }
            }

            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if(savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the field set in onCreate so the delegate drops it once the activity is
        // destroyed. Skipped when onCreate never assigned savedStateHandleHolder.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if(holder != null) {
            holder.clear();
        }
    }
}
