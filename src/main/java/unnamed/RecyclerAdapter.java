/*
 * Base adapter over the ArrayList the caller passes in, kept by reference, so the caller's changes
 * show in getItemCount at once and still need the usual notify calls. Subclasses inflate rows and
 * wrap them in ItemHolder. ItemHolder registers itself for taps and long presses on the row and
 * forwards both, with the holder's current adapter position, to the adapter's itemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * List adapter whose rows report taps to itemClickListener with their position.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ItemHolder> {
    public Activity activity;
    public ArrayList<T> items;
    public RecyclerItemClickListener itemClickListener;

    public RecyclerAdapter(Activity activity, ArrayList<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Out-of-range positions, including -1, give null instead of throwing.
     */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RecyclerItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public RecyclerAdapter adapter;

        public ItemHolder(View itemView, RecyclerAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row has no current place in the adapter, so the tap is dropped
            // rather than reported with a bad index.
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemLongClick(view, getAdapterPosition());
            }
            // The long press counts as handled even when no listener takes it, so no plain click
            // follows it.
            return true;
        }
    }
}
