/*
 * Tab that requests the category list, shows it as a two-column grid, and opens SongActivity for a
 * tapped category. The constructor sets the title and calls loadData. loadContent then subscribes
 * a CategoryTabCallback to the request, and the result is built into the grid in onLoaded.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Category;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SongActivity;

import java.util.Map;

import unnamed.AdRenderer;
import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.CategoryAdapter;
import unnamed.CategoryResult;
import unnamed.CategoryTabCallback;
import unnamed.RecyclerAdapter;

public class CategoryTab extends AbstractTabView<CategoryResult> implements RecyclerAdapter.RecyclerItemClickListener {
    public CategoryAdapter categoryAdapter;

    public CategoryTab(Activity activity) {
        super(activity);
        setTitleTabView(activity.getResources().getString(R.string.label_tab_category));
        loadData();
    }

    @Override
    public void loadContent() {
        ApiCall<ApiResponse> call = getRequest();
        call.subscribe(new CategoryTabCallback(this));
    }

    /**
     * Adds id 0 and action 1005 to the shared base parameters. SongsTabView uses 1006 for a
     * category's songs and 1001 for search.
     */
    private ApiCall<ApiResponse> getRequest() {
        Map<String, String> params = AdRenderer.getBaseParams();
        params.put("id", String.valueOf(0));
        params.put("action_id", String.valueOf(1005));
        return AdRenderer.buildRequest(params, activity);
    }

    @Override
    public void showRetry() {
        super.showRetry();
    }

    @Override
    public void onItemClick(View view, int position) {
        // categoryAdapter is set only once onLoaded has built the grid, so taps before that do
        // nothing. The started activity receives action 1006 and the category id, the same pair
        // SongsTabView sends as action_id and cate_id.
        if (categoryAdapter != null) {
            Category category = (Category) categoryAdapter.getItem(position);
            activity.startActivity(new Intent(activity, SongActivity.class)
                    .putExtra("extra_title", category.getCategoryName())
                    .putExtra("extra_action_id", 1006)
                    .putExtra("extra_cate_id", category.getCategoryId()));
        }
    }

    @Override
    public void onLoaded(final CategoryResult resource) {
        // An empty item list is shown as a failure with the retry button, the same as a null
        // response.
        removeAllViews();
        if (resource.items.isEmpty()) {
            showRetry();
            return;
        }

        // Without an activity, the content area is left empty.
        if (activity == null) {
            return;
        }

        RecyclerView recyclerView = new RecyclerView(activity, null, 0);
        // The grid has two columns; the fixed-size flag and stable ids let RecyclerView skip
        // relayout and match rows by id.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setHasFixedSize(true);
        categoryAdapter = new CategoryAdapter(activity, resource.items);
        categoryAdapter.setHasStableIds(true);
        categoryAdapter.itemClickListener = this;
        recyclerView.setAdapter(categoryAdapter);
        setGravity(Gravity.TOP);
        // Cleared again just before adding, so the grid is the only child of the content area.
        removeAllViews();
        addView(recyclerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
