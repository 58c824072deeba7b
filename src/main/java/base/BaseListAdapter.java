/*
 * Adapts a List to a RecyclerView with one layout for every row. onCreateViewHolder inflates
 * layoutRes into a Holder, the position-based onBindViewHolder looks the item up and passes it to
 * the subclass's typed onBindViewHolder, and getItemCount reports the list size. The list is held
 * by reference, so after changing or replacing items a caller asks delegate to refresh every row.
 */
package base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout; subclasses bind an item to a holder whose looked-up views
 * they cache in views. Changes of items are announced through delegate.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.Holder> {
    public final int layoutRes;
    public List<T> items;
    public final Delegate delegate = new Delegate();

    public BaseListAdapter(int layoutRes, List<T> items) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final SparseArray<View> views = new SparseArray<>();

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public final class Delegate {
        public final void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    public abstract void onBindViewHolder(Holder holder, T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
