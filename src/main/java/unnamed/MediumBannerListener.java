package unnamed;

import android.view.ViewGroup;

public class MediumBannerListener extends AdDisplayManager.AdListenerBase {
    public final AdDisplayManager banner;

    public MediumBannerListener(AdDisplayManager banner) {
        banner.super();
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(ViewGroup container, Object ad) {
        banner.mediumCount = 0;
        // A successful load clears the count, so the cap only counts shows since the last load.
        AdDisplayManager.resetPriority(banner, 0);
        super.onAdLoaded(container, ad);
    }

    @Override
    public void setIndex(int index) {
        // Only index 0 counts toward the cap; other indexes leave the count alone.
        if (index == 0) banner.mediumCount++;
    }

    @Override
    public void showAd(ViewGroup container, AdConfig config) {
        // The cap trips only past getMaxCount(); e.g. with a max of 3, the fourth counted show
        // fails.
        if (banner.mediumCount > 0 && banner.mediumCount > getMaxCount()) {
            banner.mediumCount = 0;
            // After the reset this counts once, so the count restarts at 1.
            setIndex(0);
            AdRenderer.notifyAdFailed(container, getCallback(), "MediumAd, The ad max size: " + getMaxCount());
        } else {
            banner.showMediumOrBannerAd(container, config);
        }
    }
}
