/*
 * Retry handler: a click asks the given tab to load its data again through loadData.
 */
package unnamed;

import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;

public class RetryClickListener implements View.OnClickListener {
    public final AbstractTabView tab;

    public RetryClickListener(AbstractTabView tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        tab.loadData();
    }
}
