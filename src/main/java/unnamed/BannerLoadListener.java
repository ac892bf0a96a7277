/*
 * Counts consecutive small-banner requests on the shared AdDisplayManager and fails a show once
 * that count exceeds getMaxCount. setIndex(0) increments banner.smallCount. A loaded ad resets the
 * count to zero, calls resetPriority(banner, 2), counts once and then forwards to the callback.
 * showAd either reports the limit error and resets the count, or hands off to showSmallAd.
 */
package unnamed;

import android.view.ViewGroup;

public class BannerLoadListener extends AdDisplayManager.AdListenerBase {
    public final AdDisplayManager banner;

    public BannerLoadListener(AdDisplayManager banner) {
        // The superclass is an inner class of AdDisplayManager, so its constructor needs the
        // enclosing instance given this way.
        banner.super();
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(ViewGroup container, Object ad) {
        banner.smallCount = 0;
        AdDisplayManager.resetPriority(banner, 2);
        setIndex(0);
        InlineAdCallback callback = getCallback();
        if (callback != null) {
            callback.onAdLoaded(container, ad);
        }
    }

    @Override
    public void setIndex(int index) {
        if (index == 0) banner.smallCount++;
    }

    @Override
    public void showAd(ViewGroup container, AdConfig config) {
        int count = banner.smallCount;
        // With a max of 3, a count of 4 fails here and resets the count, while a count of 3 still
        // shows.
        if (count > 0 && count > getMaxCount()) {
            banner.smallCount = 0;
            String error = "BannerAd, The ad max size: " + getMaxCount();
            setIndex(0);
            InlineAdCallback callback = getCallback();
            if (callback != null) {
                callback.onAdFailed(container, error);
            }
        } else {
            banner.showSmallAd(container, config);
        }
    }
}
