/*
 * Adapter for past search queries: each row is inflated from item_search_history, shows one query
 * string in tv_history, and reports taps and long presses through the base class's ItemHolder.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * One row per past query, newest first.
 */
public class SearchHistoryAdapter extends RecyclerAdapter<String> {

    public SearchHistoryAdapter(SearchActivity activity, ArrayList<String> items) {
        super(activity, items);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // without adding it to the parent.
        return new ItemHolder(activity.getLayoutInflater().inflate(R.layout.item_search_history, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_history)).setText(items.get(position));
    }
}
