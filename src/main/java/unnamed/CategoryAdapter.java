/*
 * Binds category names into item_category rows of a recycler list.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerAdapter<Category> {

    public CategoryAdapter(Activity activity, ArrayList<Category> items) {
        super(activity, items);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getCategoryId();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, as RecyclerView requires.
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The view is looked up on every bind rather than cached in the holder.
        TextView name = holder.itemView.findViewById(R.id.tv_category_name);
        name.setText(items.get(position).getCategoryName());
    }
}
