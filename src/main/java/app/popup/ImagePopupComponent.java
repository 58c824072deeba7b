package app.popup;

import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

/**
 * The object returned by HiltImagePopupActivity.generatedComponent() must implement this, because
 * ImagePopupInjector casts to it.
 */
public interface ImagePopupComponent  {
    void injectImagePopup(ImagePopupActivity activity);
}
