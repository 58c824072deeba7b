package g6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Static helpers the code calls under this name.
 */
public final class b_2 {

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
