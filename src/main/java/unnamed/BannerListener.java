/*
 * Native-ad listener that caps repeated serving of a slot. setIndex(0) counts up nativeCount, a
 * load resets it and the priority, and showAd reports a failure instead of showing once the count
 * passes getMaxCount.
 */
package unnamed;

import android.view.ViewGroup;

public class BannerListener extends AdDisplayManager.AdListenerBase {
    public final AdDisplayManager banner;

    public BannerListener(AdDisplayManager banner) {
        // AdListenerBase is an inner class of AdDisplayManager, so its constructor needs the
        // qualified outer instance.
        banner.super();
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(ViewGroup container, Object ad) {
        banner.nativeCount = 0;
        AdDisplayManager.resetPriority(banner, 3);
        super.onAdLoaded(container, ad);
    }

    @Override
    public void setIndex(int index) {
        if (index == 0) banner.nativeCount++;
    }

    @Override
    public void showAd(ViewGroup container, AdConfig config) {
        // With a max of 3 and a count of 4, the count is reset to 0, setIndex(0) raises it to 1,
        // and the failure is reported instead of showing.
        if (banner.nativeCount > 0 && banner.nativeCount > getMaxCount()) {
            banner.nativeCount = 0;
            setIndex(0);
            AdRenderer.notifyAdFailed(container, getCallback(), "NativeAd, The ad max size: " + getMaxCount());
        } else {
            banner.showSmallAd(container, config);
        }
    }
}
