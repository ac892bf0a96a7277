/*
 * Confirm action for clearing search history: it empties SearchActivity's history list, refreshes
 * its adapter, then updates the empty view.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;

public class ClearHistoryListener implements RingtoneActivity.ConfirmCallback {
    public final SearchActivity activity;
    public final ConfirmDialog dialog;

    public ClearHistoryListener(SearchActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The order matters. The adapter is told after the list is cleared, and the empty view is
        // checked last so it sees the empty list.
        SearchActivity.getHistory(activity).clear();
        SearchActivity.getHistoryAdapter(activity).notifyDataSetChanged();
        SearchActivity.accessUpdateEmptyView(activity);
    }
}
