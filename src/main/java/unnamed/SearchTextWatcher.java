/*
 * Updates the search screen on each text change. A query that is empty after trimming hides
 * imgClearText, empties and hides llResult, shows llHistorySearch and calls accessUpdateEmptyView.
 * Any other text only shows imgClearText. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher{

    public final SearchActivity activity;
    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString().trim();
        if (StringChecks.isEmpty(keyword)) {
            activity.imgClearText.setVisibility(View.GONE);
            activity.llResult.removeAllViews();
            activity.llResult.setVisibility(View.GONE);
            activity.llHistorySearch.setVisibility(View.VISIBLE);
            SearchActivity.accessUpdateEmptyView(activity);

            return;
        }
        activity.imgClearText.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
