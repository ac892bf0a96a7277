package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

import java.util.List;
import java.util.Map;

@Deprecated
public class LegacyBannerAdView extends DfpAdDisplay {

    public final AdDisplayManager cleverAdHelper = new AdDisplayManager(this);

    public LegacyBannerAdView(Context context) {
        super(context);
    }

    @Override
    public void setAdState(boolean state, AdLoadListener listener) {
        if (adInstance != null) {
            ((AdSwitcher) adInstance).setAdList(null);
            ((AdSwitcher) adInstance).enabled = state;
            ((AdSwitcher) adInstance).setListener(listener);
        } else if (adInstance != null) {
            ((AdSwitcher) adInstance).enabled = state;
            ((AdSwitcher) adInstance).setListener(listener);
        }
    }

    @Override
    public void hideAdsForKeys(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.hideAdsForKeys(fromHide, partViews);
        if (cleverAdHelper != null)
            cleverAdHelper.recycleListeners(fromHide);
    }

    @Override
    public void refreshAds(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.refreshAds(fromHide, partViews);
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.reset();
            }
        }
    }

    @Override
    public void showSmallBanner(ViewGroup container, AdConfig config) {
        if (bannerLoader != null) {
            bannerLoader.prepare(container, config);
        }
        AdContainer adContainer = bannerLoader.createContainer(config);
        if (ListUtils.isFanEnabled(context)) {
            logAdType("Banner", AdNetwork.FAN);
            AdLoader.loadFanBanner(context, container, null, bannerLoader);
        } else if (ListUtils.isDfpEnabled(context)) {
            logAdType("Banner|Native small", AdNetwork.DFP);
            if (ListUtils.hasMode(AdMode.OFF)) {
                ListUtils.loadDfpSmall(context, container, null, bannerLoader);
            } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerLoader);
            } else {
                AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerLoader);
            }
        } else {
            showMediumOrBanner(container, config);
        }
    }

    @Override
    public void showLargeBanner(ViewGroup container, AdConfig config) {
        if (nativeLargeLoader != null) {
            nativeLargeLoader.prepare(container, config);
        }
        AdContainer adContainer = nativeLargeLoader.createContainer(config);
        if (ListUtils.isFanEnabled(context)) {
            logAdType("Native large", AdNetwork.FAN);
            AdLoader.loadFanNativeLarge(context, container, adContainer, nativeLargeLoader);
        } else if (ListUtils.isDfpEnabled(context)) {
            logAdType("Rectangle banner|Native large", AdNetwork.DFP);
            if (ListUtils.hasMode(AdMode.OFF)) {
                ListUtils.loadDfpLarge(context, container, null, nativeLargeLoader);
            } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, nativeLargeLoader);
            } else {
                AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, nativeLargeLoader);
            }
        } else {
            showMediumOrBanner(container, config);
        }
    }

    @Override
    public void showMediumBanner(ViewGroup container, AdConfig config) {
        if (mediumLoader != null) {
            mediumLoader.prepare(container, config);
        }
        AdContainer adContainer = mediumLoader.createContainer(config);
        if (ListUtils.isFanEnabled(context)) {
            logAdType("Native banner", AdNetwork.FAN);
            AdLoader.loadFanNativeBanner(context, container, NativeBannerAdView.Type.HEIGHT_120, adContainer, mediumLoader);
        } else if (ListUtils.isDfpEnabled(context)) {
            logAdType("Large banner|Native medium", AdNetwork.DFP);
            if (ListUtils.hasMode(AdMode.OFF)) {
                ListUtils.loadDfpMedium(context, container, mediumLoader);
            } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_MEDIUM, adContainer, mediumLoader);
            } else {
                AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_MEDIUM, adContainer, mediumLoader);
            }
        } else {
            showMediumOrBanner(container, config);
        }
    }

    @Override
    public void showRectangleBanner(ViewGroup container, AdConfig config) {
        if (rectangleLoader != null) {
            rectangleLoader.prepare(container, config);
        }
        AdContainer adContainer = rectangleLoader.createContainer(config);
        if (ListUtils.isFanEnabled(context)) {
            logAdType("Rectangle banner", AdNetwork.FAN);
            AdLoader.loadFanRectangle(context, container, null, rectangleLoader);
        } else if (ListUtils.isDfpEnabled(context)) {
            logAdType("Rectangle banner|Native large", AdNetwork.DFP);
            if (ListUtils.hasMode(AdMode.OFF)) {
                ListUtils.loadDfpLarge(context, container, null, rectangleLoader);
            } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, rectangleLoader);
            } else {
                AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, rectangleLoader);
            }
        } else {
            showMediumOrBanner(container, config);
        }
    }

    @Override
    public void showBanner(ViewGroup container, AdConfig2 config) {
    }

    @Override
    public void saveAdState(boolean fromHide, Bundle outState) {
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.saveState(outState);
            }
        }
    }

    @Override
    public void hideBanner(ViewGroup container, AdConfig config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showLargeAd(container, config);
        } else {
            if (nativeLargeLoader != null) {
                nativeLargeLoader.prepare(container, config);
            }
            AdContainer adContainer = nativeLargeLoader.createContainer(config);
            if (ListUtils.isFanEnabled(context)) {
                logAdType("Native large", AdNetwork.FAN);
                AdLoader.loadFanNativeLarge(context, container, adContainer, nativeLargeLoader);
            } else if (ListUtils.isDfpEnabled(context)) {
                logAdType("Rectangle banner|Native large", AdNetwork.DFP);
                if (ListUtils.hasMode(AdMode.OFF)) {
                    ListUtils.loadDfpLarge(context, container, null, nativeLargeLoader);
                } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                    AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, nativeLargeLoader);
                } else {
                    AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_LARGE, adContainer, nativeLargeLoader);
                }
            } else {
                showMediumOrBanner(container, config);
            }
        }
    }

    @Override
    public void showBanner(ViewGroup container, AdConfig config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showSmallAd(container, config);
        } else {
            if (bannerLoader != null) {
                bannerLoader.prepare(container, config);
            }
            AdContainer adContainer = bannerLoader.createContainer(config);
            if (ListUtils.isFanEnabled(context)) {
                logAdType("Banner", AdNetwork.FAN);
                AdLoader.loadFanBanner(context, container, null, bannerLoader);
            } else if (ListUtils.isDfpEnabled(context)) {
                logAdType("Banner|Native small", AdNetwork.DFP);
                if (ListUtils.hasMode(AdMode.OFF)) {
                    ListUtils.loadDfpSmall(context, container, null, bannerLoader);
                } else if (ListUtils.hasMode(AdMode.UNIFIED)) {
                    AdLoader.loadUnifiedNative(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerLoader);
                } else {
                    AdLoader.loadDfpNative(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerLoader);
                }
            } else {
                showMediumOrBanner(container, config);
            }
        }
    }

    @Override
    public void showAdsForKeys(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.showAdsForKeys(fromHide, partViews);
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.stop();
            }
        }
    }

    @Override
    public void restoreAdState(boolean fromHide, Bundle savedInstanceState) {
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.onSaveInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void updateAdSources(List<AdNetwork> defaultNetworks,
                                List<AdNetwork> preferredNetworks, boolean nativeEnabled,
                                boolean interstitialEnabled) {

        if (cleverAdHelper != null) {
            cleverAdHelper.setAdPriorities(defaultNetworks,
                    preferredNetworks, nativeEnabled, interstitialEnabled);
        } else {
            applyDefaultPriority();
            Logger.log(LegacyBannerAdView.class.getSimpleName()
                    + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

}
