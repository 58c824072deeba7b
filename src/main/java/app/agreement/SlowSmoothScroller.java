package app.agreement;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class SlowSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public SlowSmoothScroller(Activity activity) {
        super(activity);
    }

    // Speed per pixel: a large constant over the screen density gives a slow scroll
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 480 dpi this gives 3200 / 480 ≈ 6.67. A lower density gives a larger value.
        return 3200.0f / displayMetrics.densityDpi;
    }
}
