/*
 * Finds the four views of a two-button bar under a root view and keeps them as typed fields, so
 * callers reach the buttons and their labels without repeated lookups.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

/**
 * View binding of the two-button dialog bottom (dialog_bottom_two).
 */
public final class ButtonBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView confirmButton;
    public final TextViewFontNoto confirmLabel;
    public final CardView cancelButton;
    public final TextViewFontNoto cancelLabel;

    public ButtonBarBinding(LinearLayout rootView, CardView confirmButton, TextViewFontNoto confirmLabel, CardView cancelButton, TextViewFontNoto cancelLabel) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.confirmLabel = confirmLabel;
        this.cancelButton = cancelButton;
        this.cancelLabel = cancelLabel;
    }

    public static ButtonBarBinding bind(View view) {
        // The order of ids matches the constructor arguments: views[0] to views[3] become
        // confirmButton, confirmLabel, cancelButton and cancelLabel.
        int[] ids = {R.id.confirmButton, R.id.confirmLabel, R.id.cancelButton, R.id.cancelLabel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Fails at once with the resource name of the first missing id rather than
                // returning a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself must be a LinearLayout, or the cast throws ClassCastException.
        return new ButtonBarBinding((LinearLayout) view, (CardView) views[0], (TextViewFontNoto) views[1], (CardView) views[2], (TextViewFontNoto) views[3]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
