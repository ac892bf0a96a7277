/*
 * Handles the search action of the query field. It trims the text, moves it to the front of the
 * activity's history list and refreshes the history list and its empty view. It then shows results
 * for that query and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * The keyboard's search action: the query goes to the top of the history and its results are
 * shown.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action or an Enter key event qualifies; anything else returns false,
        // so the field handles it as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
            return false;
        String keySearch = v.getText().toString().trim();
        // A blank query is consumed without searching, so pressing search on empty input does
        // nothing.
        if (StringChecks.isEmpty(keySearch))
            return true;
        ArrayList<String> history = SearchActivity.getHistory(activity);
        // Removing before inserting keeps each query once: searching cat with history [dog, cat]
        // gives [cat, dog].
        history.remove(keySearch);
        history.add(0, keySearch);
        SearchActivity.getHistoryAdapter(activity).notifyDataSetChanged();
        SearchActivity.accessUpdateEmptyView(activity);
        SearchActivity.accessShowSearchResult(activity, keySearch);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }
}
