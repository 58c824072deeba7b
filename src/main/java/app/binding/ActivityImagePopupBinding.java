/*
 * Holds the views of the image popup layout: the root, two card buttons, the image and two text
 * labels, all stored as Object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

/**
 * View binding of activity_image_popup; ImagePopupActivity looks the views up itself.
 */
public final class ActivityImagePopupBinding implements ViewBinding {
    public final Object rootView;
    public final Object closeBtn;
    public final Object dayCheckBtn;
    public final Object imageInfo;
    public final Object negativeText;
    public final Object positiveText;

    public ActivityImagePopupBinding(LinearLayout rootView, CardView closeBtn, CardView dayCheckBtn, ImageView imageInfo, TextViewFontNoto negativeText, TextViewFontNoto positiveText) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dayCheckBtn = dayCheckBtn;
        this.imageInfo = imageInfo;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    @Override
    public View getRoot() {
        // The cast always succeeds: rootView is final and only the constructor sets it, from a
        // LinearLayout.
        return (View) rootView;
    }
}
