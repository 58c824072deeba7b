package app.popup;

import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

/**
 * Runs injection at most once. The flag lives on the activity, so later calls do nothing. The
 * activity must be an ImagePopupActivity, or the cast fails.
 */
public final class ImagePopupInjector implements b.b_2 {
    public final HiltImagePopupActivity activity;

    public ImagePopupInjector(HiltImagePopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            ((ImagePopupComponent) activity.e()).injectImagePopup((ImagePopupActivity) activity);
        }
    }
}
