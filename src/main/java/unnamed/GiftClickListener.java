package unnamed;

import android.view.View;

import com.android.appsupport.internal.ads.activity.AdActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;

/**
 * The gift button shows an interstitial when one is loaded.
 */
public class GiftClickListener implements View.OnClickListener {
    public final HomeTab tab;

    public GiftClickListener(HomeTab tab) {
        this.tab = tab;
    }

    /**
     * The tab's activity must be an AdActivity, or the cast throws. null is passed as the argument
     * to showInterstitial.
     */
    @Override
    public void onClick(View v) {
        ((AdActivity) HomeTab.getActivity(tab)).showInterstitial(null);
    }
}
