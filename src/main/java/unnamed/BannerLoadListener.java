package unnamed;

import android.view.ViewGroup;

public class BannerLoadListener extends AdDisplayManager.AdListenerBase {
    public final AdDisplayManager banner;

    public BannerLoadListener(AdDisplayManager banner) {
        banner.super();
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(ViewGroup dAV, Object ad) {
        banner.smallCount = 0;
        AdDisplayManager.resetPriority(banner, 2);
        setIndex(0);
        AdCallback2 d_adLoadListener2 = getCallback();
        if (d_adLoadListener2 != null) {
            d_adLoadListener2.onAdLoaded(dAV, ad);
        }
    }

    @Override
    public void setIndex(int index) {
        if (index == 0) banner.smallCount++;
    }

    @Override
    public void showAd(ViewGroup dAV, AdConfig config) {
        int banner_size = banner.smallCount;
        if (banner_size > 0 && banner_size > getMaxCount()) {
            banner.smallCount = 0;
            String error = "BannerAd, The ad max size: " + getMaxCount();
            setIndex(0);
            AdCallback2 d_adLoadListener2 = getCallback();
            if (d_adLoadListener2 != null) {
                d_adLoadListener2.onAdFailed(dAV, error);
            }
        } else {
            banner.showSmallAd(dAV, config);
        }
    }
}
