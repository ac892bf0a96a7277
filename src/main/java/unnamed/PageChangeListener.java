package unnamed;

import android.support.v4.view.ViewPager;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;

/**
 * A swiped page checks its item in the bottom bar, whose items follow the page order.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes one menu item per page at the same index; a page with no matching item has
        // nothing to check.
        activity.mBottomBar.getMenu().getItem(position).setChecked(true);
    }
}
