/*
 * Binds the one-button dialog bottom, whose root view is itself the clickable card. bind resolves
 * only the label beneath the card, and getRoot returns the card.
 */
package layouts;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

/**
 * View binding of the one-button dialog bottom (dialog_bottom_one): the card and its label.
 */
public final class BottomBinding implements ViewBinding {
    public final CardView buttonView;
    public final TextViewFontNoto labelView;

    public BottomBinding(CardView buttonView, TextViewFontNoto labelView) {
        this.buttonView = buttonView;
        this.labelView = labelView;
    }

    /**
     * The passed view must itself be the CardView. A missing label throws NullPointerException
     * naming the id, and a root of another type throws ClassCastException.
     */
    public static BottomBinding bind(View view) {
        TextViewFontNoto label = view.findViewById(R.id.buttonLabel);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.buttonLabel)));
        }
        return new BottomBinding((CardView) view, label);
    }

    /**
     * The card is the root, so attaching getRoot attaches both the button and its label.
     */
    @Override
    public View getRoot() {
        return buttonView;
    }
}
