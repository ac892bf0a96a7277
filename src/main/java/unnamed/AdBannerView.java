package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

import java.util.List;
import java.util.Map;

public class AdBannerView extends DefaultAdController {
    public final AdDisplayManager cleverAdHelper = new AdDisplayManager(this);

    public AdBannerView(Context context) {
        super(context);
    }

    @Override
    public void setAdLoadListener(boolean useFallback, AdLoadListener listener) {
        AdContainer container = this.adContainer;
        if (container != null) {
            ((AdSwitcher) container).setPriorities((List) null);
            AdSwitcher switcher = (AdSwitcher) this.adContainer;
            switcher.useFallback = useFallback;
            switcher.setListener(listener);
        } else if (container != null) {
            AdSwitcher switcher = (AdSwitcher) container;
            switcher.useFallback = useFallback;
            switcher.setListener(listener);
        }
    }

    @Override
    public void createOmsdkSessionView(boolean isVideo, Map<String, ViewGroup> viewGroup) {
        super.createOmsdkSessionView(isVideo, viewGroup);
        if (cleverAdHelper != null) {
            cleverAdHelper.recycleListeners(isVideo);
        }
    }

    @Override
    public void onPause(boolean skip, Map<String, ViewGroup> viewGroup) {
        super.onPause(skip, viewGroup);
        if (!skip) {
            AdContainer container = this.adContainer;
            if (container != null) {
                container.pause();
            }
        }
    }

    @Override
    public void loadSmallBanner(ViewGroup group, AdConfig2 config) {
        AdSlotListeners.Listener listener = this.bannerListener;
        if (listener != null) {
            listener.onRequest(group, config);
        }
        if (AdPreferences.useFacebook(context)) {
            trackAd("Banner", AdNetwork.FAN);
            AdPresenter.showFacebookBanner(context, group, null, this.bannerListener);
        } else if (AdPreferences.useAdmob(context)) {
            trackAd("SmartBanner", AdNetwork.ADM);
            AdPresenter.showAdmobSmartBanner(context, group, this.bannerListener);
        } else {
            showDefaultAd(group, config);
        }
    }

    @Override
    public void loadLargeNative(ViewGroup group, AdConfig2 config) {
        AdSlotListeners.Listener listener = this.largeListener;
        if (listener != null) {
            listener.onRequest(group, config);
        }
        NativeAdStyle style = this.largeListener.getStyle(config);
        if (AdPreferences.useFacebook(this.context)) {
            trackAd("Native large", AdNetwork.FAN);
            AdPresenter.showFacebookNative(this.context, group, style, this.largeListener);
        } else if (AdPreferences.useAdmob(this.context)) {
            trackAd("Native large|Rectangle banner", AdNetwork.ADM);
            if (AdPreferences.isMode(NativeAdMode.OFF)) {
                AdPresenter.showAdmobRectangleBanner(this.context, group, this.largeListener);
            } else if (AdPreferences.isMode(NativeAdMode.UNIFIED)) {
                AdPresenter.showAdmobUnifiedNative(this.context, group, NativeAdType.NATIVE_LARGE, style, this.largeListener);
            } else {
                AdPresenter.showAdmobNative(this.context, group, NativeAdType.NATIVE_LARGE, style, this.largeListener);
            }
        } else {
            showDefaultAd(group, config);
        }
    }

    @Override
    public void loadMediumNative(ViewGroup group, AdConfig2 config) {
        AdSlotListeners.Listener listener = this.mediumListener;
        if (listener != null) {
            listener.onRequest(group, config);
        }
        NativeAdStyle style = this.mediumListener.getStyle(config);
        if (AdPreferences.useFacebook(this.context)) {
            trackAd("NativeBanner", AdNetwork.FAN);
            AdPresenter.showFacebookNativeBanner(this.context, group, NativeBannerAdView.Type.HEIGHT_120, style, this.mediumListener);
        } else if (AdPreferences.useAdmob(this.context)) {
            trackAd("Native medium|Smart banner", AdNetwork.ADM);
            if (AdPreferences.isMode(NativeAdMode.OFF)) {
                AdPresenter.showAdmobSmartBanner(this.context, group, this.mediumListener);
            } else if (AdPreferences.isMode(NativeAdMode.UNIFIED)) {
                AdPresenter.showAdmobUnifiedNative(this.context, group, NativeAdType.NATIVE_MEDIUM, style, this.mediumListener);
            } else {
                AdPresenter.showAdmobNative(this.context, group, NativeAdType.NATIVE_MEDIUM, style, this.mediumListener);
            }
        } else {
            showDefaultAd(group, config);
        }
    }

    @Override
    public void showRectangleBanner(ViewGroup group, AdConfig2 config) {
        AdSlotListeners.Listener listener = this.rectangleListener;
        if (listener != null) {
            listener.onRequest(group, config);
        }
        if (AdPreferences.useFacebook(context)) {
            trackAd("Rectangle banner", AdNetwork.FAN);
            AdPresenter.showFacebookRectangleBanner(context, group, null, this.rectangleListener);
        } else if (AdPreferences.useAdmob(context)) {
            trackAd("Rectangle banner", AdNetwork.ADM);
            AdPresenter.showAdmobRectangleBanner(context, group, this.rectangleListener);
        } else {
            showDefaultAd(group, config);
        }
    }

    @Override
    public void showMediumNative(ViewGroup group, AdConfig2 config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showMediumOrBannerAd(group, config);
        } else {
            AdSlotListeners.Listener listener = this.mediumListener;
            if (listener != null) {
                listener.onRequest(group, config);
            }
            NativeAdStyle style = this.mediumListener.getStyle(config);
            if (AdPreferences.useFacebook(this.context)) {
                trackAd("NativeBanner", AdNetwork.FAN);
                AdPresenter.showFacebookNativeBanner(this.context, group, NativeBannerAdView.Type.HEIGHT_120, style, this.mediumListener);
            } else if (AdPreferences.useAdmob(this.context)) {
                trackAd("Native medium|Smart banner", AdNetwork.ADM);
                if (AdPreferences.isMode(NativeAdMode.OFF)) {
                    AdPresenter.showAdmobSmartBanner(this.context, group, this.mediumListener);
                } else if (AdPreferences.isMode(NativeAdMode.UNIFIED)) {
                    AdPresenter.showAdmobUnifiedNative(this.context, group, NativeAdType.NATIVE_MEDIUM, style, this.mediumListener);
                } else {
                    AdPresenter.showAdmobNative(this.context, group, NativeAdType.NATIVE_MEDIUM, style, this.mediumListener);
                }
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    @Override
    public void onSaveInstanceState(boolean skip, Bundle outState) {
        if (!skip) {
            AdContainer container = this.adContainer;
            if (container != null) {
                container.saveState(outState);
            }
        }
    }

    @Override
    public void showLargeNative(ViewGroup group, AdConfig2 config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showLargeAd(group, config);
        } else {
            AdSlotListeners.Listener listener = this.largeListener;
            if (listener != null) {
                listener.onRequest(group, config);
            }
            NativeAdStyle style = this.largeListener.getStyle(config);
            if (AdPreferences.useFacebook(this.context)) {
                trackAd("Native large", AdNetwork.FAN);
                AdPresenter.showFacebookNative(this.context, group, style, this.largeListener);
            } else if (AdPreferences.useAdmob(this.context)) {
                trackAd("Native large|Rectangle banner", AdNetwork.ADM);
                if (AdPreferences.isMode(NativeAdMode.OFF)) {
                    AdPresenter.showAdmobRectangleBanner(this.context, group, this.largeListener);
                } else if (AdPreferences.isMode(NativeAdMode.UNIFIED)) {
                    AdPresenter.showAdmobUnifiedNative(this.context, group, NativeAdType.NATIVE_LARGE, style, this.largeListener);
                } else {
                    AdPresenter.showAdmobNative(this.context, group, NativeAdType.NATIVE_LARGE, style, this.largeListener);
                }
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    @Override
    public void onResume(boolean skip, Map<String, ViewGroup> viewGroup) {
        super.onResume(skip, viewGroup);
        if (!skip) {
            AdContainer container = this.adContainer;
            if (container != null) {
                container.resume();
            }
        }
    }

    @Override
    public void dispatchSaveInstanceState(boolean skip, Bundle outState) {
        if (!skip) {
            AdContainer container = this.adContainer;
            if (container != null) {
                container.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void setAdPriorities(List<AdNetwork> adPriority, List<AdNetwork> full, boolean allowAlterPriority, boolean allowFacebook) {
        if (cleverAdHelper != null) {
            cleverAdHelper.setAdPriorities(adPriority, full, allowAlterPriority, allowFacebook);
        } else {
            resetAdPriority();
            Logger.log(AdBannerView.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

    @Override
    public void showSmallBanner(ViewGroup group, AdConfig2 config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showSmallAd(group, config);
        } else {
            AdSlotListeners.Listener listener = this.bannerListener;
            if (listener != null) {
                listener.onRequest(group, config);
            }
            if (AdPreferences.useFacebook(context)) {
                trackAd("Banner", AdNetwork.FAN);
                AdPresenter.showFacebookBanner(context, group, null, this.bannerListener);
            } else if (AdPreferences.useAdmob(context)) {
                trackAd("SmartBanner", AdNetwork.ADM);
                AdPresenter.showAdmobSmartBanner(context, group, this.bannerListener);
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    @Override
    public void showSlotAd(ViewGroup group, SlotConfig config) {
        showMediumNative(group, config);
    }
}
