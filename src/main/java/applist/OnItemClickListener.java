/*
 * Receives a row tap with the row's holder and its item, an AppInfo when AppListAdapter calls it.
 */
package applist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row of an AppListAdapter is tapped, with the row's item.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, Object item);
}
