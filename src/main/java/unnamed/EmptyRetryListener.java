package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

/**
 * Tap on the "no items" text of a search: loads again, as the retry button does.
 */
public class EmptyRetryListener extends RetryClickListener {

    /**
     * Acts exactly like RetryClickListener for this tab.
     */
    public EmptyRetryListener(SongsTabView tab) {
        super(tab);
    }
}
