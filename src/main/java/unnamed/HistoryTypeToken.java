package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the stored search history.
 */
public class HistoryTypeToken extends TypeToken<ArrayList<String>> {
    /**
     * The activity is not kept; Gson reads the list type from this subclass.
     */
    public HistoryTypeToken(SearchActivity activity) {
    }
}
