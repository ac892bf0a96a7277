/*
 * Search button on the home tab: a click starts SearchActivity. The activity that
 * HomeTab.getActivity returns for the tab serves as both the intent's context and the launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SearchActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;

public class SearchClickListener implements View.OnClickListener {
    public final HomeTab tab;

    public SearchClickListener(HomeTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        HomeTab.getActivity(tab).startActivity(new Intent(HomeTab.getActivity(tab), SearchActivity.class));
    }
}
