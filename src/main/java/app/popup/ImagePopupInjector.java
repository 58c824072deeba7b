/*
 * Registered by HiltImagePopupActivity's constructor as a context-available listener. On the first
 * call it sets activity.injected and passes the activity, cast to ImagePopupActivity, to the
 * generated ImagePopupComponent; any later call skips injection.
 */
package app.popup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

public final class ImagePopupInjector implements OnContextAvailableListener {
    public final HiltImagePopupActivity activity;

    public ImagePopupInjector(HiltImagePopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ImagePopupComponent) activity.generatedComponent()).injectImagePopup((ImagePopupActivity) activity);
        }
    }
}
