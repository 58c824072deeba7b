/*
 * Turns a horizontal RecyclerView into an endlessly auto-scrolling carousel. Each scroll callback
 * nudges the result list 5 pixels further toward its end; when it can go no further, the adapter's
 * items are rotated so the first visible item becomes the first in the list and scrolling can go
 * on.
 */
package app.agreement;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;
import com.solvovio.police.phishingeyes.model.PartnerItem;

public final class CircularScrollListener extends RecyclerView.OnScrollListener {
    public final AppSearchFragment owner;
    public final LinearLayoutManager layoutManager;

    public CircularScrollListener(AppSearchFragment owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    // Keeps scrolling; once the end is reached, rotates the items so the list loops
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // canScrollHorizontally(1) tests toward the end. Each smoothScrollBy causes another
            // onScrolled call, which keeps the motion going without a timer.
            if (owner.binding.mainSearch.resultList.canScrollHorizontally(1)) {
                owner.binding.mainSearch.resultList.smoothScrollBy(5, 0);
            } else {
                int splitIndex = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION means no position was found, so nothing is rotated.
                if (splitIndex != RecyclerView.NO_POSITION) {
                    // Example: items [A, B, C, D, E] with first visible position 2 give head [A,
                    // B] and tail [C, D, E], so the new list is [C, D, E, A, B].
                    List<PartnerItem> items = owner.itemSelectListener.adapter.items;
                    List<PartnerItem> head = items.subList(0, splitIndex);
                    List<PartnerItem> tail = items.subList(splitIndex, items.size());
                    // A fresh list is built because subList returns views backed by the adapter's
                    // list, which setItems may replace or change.
                    ArrayList<PartnerItem> rotated = new ArrayList<>();
                    rotated.addAll(tail);
                    rotated.addAll(head);
                    owner.itemSelectListener.setItems(rotated);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; no further smoothScrollBy is issued from this
            // call.
            AppLogger.logException(e);
        }
    }
}
