/*
 * RecyclerView adapter over a private list of AppInfo: setItems replaces the list and redraws
 * everything, each row shows the app's name, package and an icon loaded from the package manager,
 * and a tap goes to the OnItemClickListener with the row's holder and item.
 */
package applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;

import java.util.ArrayList;
import java.util.List;

import apps.AppInfo;

/**
 * Lists installed apps with name, package and icon; a tap on a row goes to the listener.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    public final Context context;
    public final OnItemClickListener listener;
    /**
     * The adapter keeps its own list; setItems copies into it, so later changes to the caller's
     * list are not seen.
     */
    public final List<AppInfo> items = new ArrayList<>();

    public AppListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<AppInfo> apps) {
        items.clear();
        items.addAll(apps);
        // Redraws every row, since no finer change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppInfo item = items.get(position);
        holder.name.setText(item.appName);
        holder.packageName.setText(item.packageName);
        try {
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
        } catch (Exception e) {
            // A package that is no longer installed makes the lookup throw; clearing the icon also
            // stops a recycled row from showing the previous app's icon.
            holder.icon.setImageDrawable(null);
        }
        // The handler captures this bind's item and is replaced on every rebind, so a tap always
        // reports the row's current app.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView packageName;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            name = view.findViewById(R.id.txt_app_name);
            packageName = view.findViewById(R.id.txt_app_package);
        }
    }
}
