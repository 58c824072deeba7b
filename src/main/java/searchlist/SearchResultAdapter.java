/*
 * Shows one flat list that mixes header rows and app rows. getItemViewType asks each item
 * isSection, onCreateViewHolder inflates a header or an app layout for that type, and
 * onBindViewHolder fills it. submitList replaces the whole list with a copy and redraws
 * everything. An app row shows the name (or the package id when there is no name), the installed
 * app's icon and a trash icon, and passes taps to the listener with the row's item.
 */
package searchlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a home-screen result list: category headers (items built from a title alone) and
 * apps; tapping an app row hands it to the listener.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers and app rows have separate view types, so RecyclerView keeps separate recycled pools
     * and never rebinds a header view as an app row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    public final OnItemClickListener listener;
    public List<AppSearchItem> items = new ArrayList<>();

    public SearchResultAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows these rows at once (the callers size the list from getItemCount right after). */
    public final void submitList(List<AppSearchItem> list) {
        // A null list becomes empty instead of failing. The copy keeps later edits to the caller's
        // list from changing rows without a notify.
        items = list != null ? new ArrayList<>(list) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public final AppSearchItem getItem(int position) {
        // Positions out of range throw IndexOutOfBoundsException from the list.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        HeaderHolder(View view) {
            super(view);
            // The header layout's root must itself be a TextView; otherwise this cast throws when
            // the holder is created.
            titleView = (TextView) view;
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final ImageView appIconView;
        public final TextView nameView;
        public final ImageView iconView;

        /**
         * These views are looked up once per holder, not on each bind. The context is kept for the
         * icon lookup through the package manager.
         */
        ItemHolder(View view) {
            super(view);
            context = view.getContext();
            appIconView = view.findViewById(R.id.itemAppIcon);
            nameView = view.findViewById(R.id.itemAppName);
            iconView = view.findViewById(R.id.itemRemoveIcon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSection() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.search_result_header, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppSearchItem item = getItem(position);
        // A header shows its item's app name as the title.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).titleView.setText(item.getAppName());
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        // Example: a row whose item has no name shows its app id instead.
        itemHolder.nameView.setText(item.getAppName() != null ? item.getAppName() : item.getAppId());
        Drawable icon = null;
        try {
            icon = itemHolder.context.getPackageManager().getApplicationIcon(item.getAppId());
        } catch (Exception ignored) {
            // not installed any more: no icon
        }
        // Setting null clears the image on a recycled holder that earlier showed another app's
        // icon.
        itemHolder.appIconView.setImageDrawable(icon);
        itemHolder.iconView.setImageResource(R.drawable.ic_trash);
        // The listener is set again on every bind, so a recycled row reports its current item
        // rather than an earlier one. The whole row responds to taps, not only the trash icon.
        itemHolder.itemView.setOnClickListener(v -> listener.onItemClick(itemHolder, item));
    }
}
