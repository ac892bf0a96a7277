/*
 * Maps each bottom-navigation item to a ViewPager page with smooth scrolling: home 0, category 1,
 * download 2, setting 3. It then stops playback in the home and download tabs by posting stopper
 * runnables to the UI thread. It returns true, so BottomNavigationView shows the item as selected.
 */
package unnamed;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;

public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An unknown item ID leaves the page unchanged, but the playback stop below still runs.
        switch (item.getItemId()){
            case R.id.action_nav_home:
                activity.mViewPage.setCurrentItem(0,true);
                break;

            case R.id.action_nav_category:
                activity.mViewPage.setCurrentItem(1,true);
                break;
            case R.id.action_nav_download:
                activity.mViewPage.setCurrentItem(2,true);
                break;
            case R.id.action_nav_setting:
                activity.mViewPage.setCurrentItem(3,true);
                break;
        }
        if(MainActivity.getTabsAdapter(activity) != null) {
            try {
                // Tabs at index 0 and 2 are cast before anything is posted, so a wrong type or a
                // short list throws here and neither stopper runs.
                HomeTab homeTab = (HomeTab) MainActivity.getTabsAdapter(activity).tabs.get(0);
                DownloadTab downloadTab = (DownloadTab) MainActivity.getTabsAdapter(activity).tabs.get(2);
                if (homeTab != null) {
                    activity.runOnUiThread(new HomeTabPlaybackStopper(this,homeTab));
                }

                if (downloadTab != null) {
                    activity.runOnUiThread(new DownloadTabPlaybackStopper(this,downloadTab));
                }
            } catch (Exception e) {
            }
        }
        return true;
    }
}
