/*
 * Two unrelated static members: an attribute array for the styled toast and a debug logger.
 */
package data;

import android.util.Log;

import com.solvovio.police.phishingeyes.R;

/**
 * Static helpers that R8 merged into one class: the toast's styleable attributes and a debug log.
 */
public final class AppDatabase2 {

    /** StyleableToast's attributes, read by ToastLayout by index. */
    public static final int[] toastAttrs = R.styleable.StyleableToast;

    private AppDatabase2() {
    }

    public static void log(String message) {
        // Every message is logged at debug level with the class name as its tag.
        Log.d("AppDatabase2", message);
    }
}
