/*
 * Horizontal layout manager that logs instead of crashing when RecyclerView throws an
 * IndexOutOfBoundsException during layout, and that scrolls to a position with SlowSmoothScroller.
 */
package app.agreement;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.AppLogger;

public final class SafeLinearLayoutManager extends LinearLayoutManager {
    public final Activity activity;

    public SafeLinearLayoutManager(Activity activity) {
        // HORIZONTAL with reverseLayout false lays items out from start to end.
        super(activity, HORIZONTAL, false);
        this.activity = activity;
    }

    // Lays out the children, ignoring the index errors RecyclerView may throw
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.logger.warn("meet a IOOBE in RecyclerView", new Object[0]);
        }
    }

    // Scrolls to the given position with the slow scroller
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // SlowSmoothScroller returns 3200 / densityDpi ms per pixel, e.g. 10 ms per pixel at 320
        // dpi, so a 1000 px jump takes about 10 seconds.
        SlowSmoothScroller slowSmoothScroller = new SlowSmoothScroller(this.activity);
        slowSmoothScroller.setTargetPosition(position);
        startSmoothScroll(slowSmoothScroller);
    }
}
