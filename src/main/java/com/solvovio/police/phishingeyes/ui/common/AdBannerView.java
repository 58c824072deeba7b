/*
 * The snap helper makes every scroll settle on a single page, and one Runnable drives the loop.
 * schedule cancels any pending run and posts it again only while auto-loop is on, the interval is
 * positive and the view is attached. Each run moves on from the first visible page and then
 * reschedules itself, so the loop stops only when a setter turns it off or the view detaches.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's ad banner: a horizontal pager that, with auto-loop on, moves to the next page
 * every interval and wraps around after the last one.
 */
public class AdBannerView extends RecyclerView {
    private boolean autoLoop;
    /**
     * In milliseconds; zero or less stops the loop.
     */
    private long interval = 3000L;
    private Object pageSelectListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
            // With zero or one page there is nothing to scroll, but the runnable still posts
            // itself again.
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps with modulo: with 5 pages, index 4 is followed by index 0.
                int position = (lm.findFirstVisibleItemPosition() + 1) % adapter.getItemCount();
                smoothScrollToPosition(position);
            }
            schedule();
        }
    };

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        schedule();
    }

    public void setInterval(long interval) {
        this.interval = interval;
        schedule();
    }

    /** The listener the code hands over; this banner reports no page changes to it. */
    public void setOnPageSelectListener(Object listener) {
        this.pageSelectListener = listener;
    }

    private void schedule() {
        // Removing first stops repeated setter calls from stacking several pending runs.
        removeCallbacks(next);
        // Setters called before attach post nothing; onAttachedToWindow starts the loop later.
        if (autoLoop && interval > 0 && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending run so a detached view is not scrolled.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
