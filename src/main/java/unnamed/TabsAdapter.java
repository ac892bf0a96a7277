/*
 * Builds the main screen's four page views once, in the constructor, and then hands those same
 * view objects to the ViewPager. instantiateItem adds the prebuilt view for a position to the
 * container, destroyItem removes it, and the view itself serves as the page key. PAGES maps page
 * positions to tab items, so tabItems must hold entries 0 to 3.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.CategoryTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's pages, one view per tab item.
 */
public class TabsAdapter extends PagerAdapter {
    /**
     * Item index of each page: the bottom bar (MainNavigationListener) shows download on page 2,
     * before setting.
     */
    public static final int[] PAGES = {0, 1, 3, 2};

    public final MainActivity activity;
    /**
     * Views in page order; getCount is its size, four.
     */
    public final List<View> tabs = new ArrayList<>();

    public TabsAdapter(ArrayList<TabItem> tabItems, MainActivity activity) {
        this.activity = activity;
        for (int page : PAGES) {
            // Page 2 takes tabItems.get(3); if that item's index is 3, createTab's default branch
            // makes a DownloadTab.
            tabs.add(createTab(tabItems.get(page)));
        }
    }

    public View createTab(TabItem item) {
        // The tab is chosen by the item's own index, not by its page, and any index other than 0,
        // 1 or 2 becomes a DownloadTab.
        switch (item.index) {
            case 0:
                return new HomeTab(activity);
            case 1:
                return new CategoryTab(activity);
            case 2:
                return new SettingTab(activity);
            default:
                return new DownloadTab(activity);
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View tab = tabs.get(position);
        // A view can have only one parent, so this relies on destroyItem having removed it before
        // the pager asks for the same position again.
        container.addView(tab);
        return tab;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
