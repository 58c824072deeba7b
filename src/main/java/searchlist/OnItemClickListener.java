/*
 * Callback that takes the row's holder and its item, so a caller can use either the adapter
 * position or the data.
 */
package searchlist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a row of a result list: its holder and the item it shows.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, Object item);
}
