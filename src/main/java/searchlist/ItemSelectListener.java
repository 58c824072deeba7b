/*
 * Owns one partner-logo adapter for its whole life. setItems swaps in a copy of the given list and
 * redraws every row. Each row inflates the logo layout and shows the item's drawable, with its
 * code as the content description.
 */
package searchlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.PartnerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's partner carousel: holds the adapter whose items are the partner logos.
 */
public final class ItemSelectListener {
    public final PartnerAdapter adapter = new PartnerAdapter();

    public final void setItems(List<PartnerItem> items) {
        // Because the list is copied, later changes to the caller's list do not reach the adapter
        // until setItems runs again; a null list throws NullPointerException.
        adapter.items = new ArrayList<>(items);
        // A full refresh with no diffing, so every visible row is rebound.
        adapter.notifyDataSetChanged();
    }

    public static final class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.Holder> {
        /**
         * This list is public and can be assigned directly; code that does so must call
         * notifyDataSetChanged itself.
         */
        public List<PartnerItem> items = new ArrayList<>();

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView partnerIcon;

            Holder(View view) {
                super(view);
                partnerIcon = view.findViewById(R.id.partnerIcon);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_item_home, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            PartnerItem item = items.get(position);
            // The content description gives screen readers the partner code, since the logo shows
            // no text.
            holder.partnerIcon.setImageResource(item.drawableRes);
            holder.partnerIcon.setContentDescription(item.code);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
