/*
 * Click listener that asks the main activity, reached through the held DownloadTab, to refresh.
 */
package unnamed;

import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;

public class DownloadRetryListener implements View.OnClickListener {
    public final DownloadTab tab;

    public DownloadRetryListener(final DownloadTab downloadTab) {
        tab = downloadTab;
    }

    @Override
    public void onClick(View v) {
        DownloadTab.getMainActivity(tab).refresh();
    }
}
