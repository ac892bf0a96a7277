/*
 * Listener for the large ad slot of an AdDisplayManager, counting attempts in banner.largeCount. A
 * successful load resets the count and the manager's priority for slot 1. Each setIndex(0) adds
 * one, and showAd refuses once the count passes getMaxCount.
 */
package unnamed;

import android.view.ViewGroup;

public class LargeAdListener extends AdDisplayManager.AdListenerBase {
    public final AdDisplayManager banner;

    public LargeAdListener(AdDisplayManager banner) {
        // A qualified super call is needed because AdListenerBase is an inner class of
        // AdDisplayManager.
        banner.super();
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(ViewGroup container, Object ad) {
        banner.largeCount = 0;
        AdDisplayManager.resetPriority(banner, 1);
        super.onAdLoaded(container, ad);
    }

    @Override
    public void setIndex(int index) {
        if (index == 0) banner.largeCount++;
    }

    @Override
    public void showAd(ViewGroup container, AdConfig config) {
        // With a max of 3, a count of 4 fails: the count is reset to 0 and then this attempt is
        // counted, leaving 1.
        if (banner.largeCount > 0 && banner.largeCount > getMaxCount()) {
            banner.largeCount = 0;
            setIndex(0);
            AdRenderer.notifyAdFailed(container, getCallback(), "LargeAd, The ad max size: " + getMaxCount());
        } else {
            banner.showLargeAd(container, config);
        }
    }
}
