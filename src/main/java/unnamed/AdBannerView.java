/*
 * Chooses which ad network fills each banner or native slot, and passes lifecycle events on to the
 * current ad instance. Each load path first calls prepare on the slot's listener. It then tries
 * Facebook Audience Network if that is enabled, else AdMob, else showDefaultAd. For AdMob native
 * slots, the AdMob native mode picks a plain banner format (OFF), unified native, or advanced
 * native. showSmallAd, showMediumNative and showLargeAd hand the request to the AdDisplayManager
 * whenever it has an ad host, and only otherwise run that selection. Pause, resume, save and
 * restore reach the ad instance only when skip is false.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

import java.util.List;
import java.util.Map;

public class AdBannerView extends DefaultAdController {
    /**
     * Field initializers run after the superclass constructor, so this is still null if an
     * override below is called from DefaultAdController's constructor; the null checks on it cover
     * that window.
     */
    public final AdDisplayManager cleverAdHelper = new AdDisplayManager(this);

    public AdBannerView(Context context) {
        super(context);
    }

    @Override
    public void setAdState(boolean useFallback, unnamed.AdLoadListener listener) {
        AdInstance container = this.adInstance;
        if (container != null) {
            AdSwitcher switcher = (AdSwitcher) this.adInstance;
            switcher.useFallback = useFallback;
            switcher.setListener(listener);
        } else {
            super.setAdState(useFallback, listener);
        }
    }

    @Override
    public void destroyAds(boolean isVideo, Map<String, ViewGroup> viewGroup) {
        super.destroyAds(isVideo, viewGroup);
        if (cleverAdHelper != null) {
            cleverAdHelper.recycleListeners(isVideo);
        }
    }

    @Override
    public void pauseAds(boolean skip, Map<String, ViewGroup> viewGroup) {
        super.pauseAds(skip, viewGroup);
        if (!skip) {
            AdInstance container = this.adInstance;
            if (container != null) {
                container.pause();
            }
        }
    }

    /**
     * Facebook wins when both networks are enabled and gets loadNativeBanner250 with no style
     * argument. AdMob gets a smart banner, and with neither enabled the default ad is shown in the
     * group.
     */
    public void loadSmallBanner(ViewGroup group, SizedAdConfig config) {
        AdLoadListener listener = this.bannerListener;
        if (listener != null) {
            listener.prepare(group, config);
        }
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Banner", AdNetwork.FAN);
            AdUtils.loadNativeBanner250(context, group, null, this.bannerListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("SmartBanner", AdNetwork.ADM);
            AdUtils.loadSmartBanner(context, group, this.bannerListener);
        } else {
            showDefaultAd(group, config);
        }
    }

    /**
     * The style given to the native loaders comes from the large listener for this config. Under
     * AdMob, mode OFF falls back to a medium rectangle banner, UNIFIED uses unified native, and
     * any other mode uses advanced native, all at NATIVE_LARGE.
     */
    public void loadLargeNative(ViewGroup group, SizedAdConfig config) {
        AdLoadListener listener = this.largeListener;
        if (listener != null) {
            listener.prepare(group, config);
        }
        AdContainer style = this.largeListener.getContainer(config);
        if (AdRenderer.isFacebookEnabled(this.context)) {
            logRequest("Native large", AdNetwork.FAN);
            AdUtils.loadFanCustomNative(this.context, group, style, this.largeListener);
        } else if (AdRenderer.isAdmobEnabled(this.context)) {
            logRequest("Native large|Rectangle banner", AdNetwork.ADM);
            if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                AdUtils.loadMediumRectangle(this.context, group, this.largeListener);
            } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadAdmNativeUnified(this.context, group, NativeAdSize.NATIVE_LARGE, style, this.largeListener);
            } else {
                AdUtils.loadAdmNativeAdvance(this.context, group, NativeAdSize.NATIVE_LARGE, style, this.largeListener);
            }
        } else {
            showDefaultAd(group, config);
        }
    }

    /**
     * Same selection as the large slot but at NATIVE_MEDIUM. Facebook instead loads a native
     * banner of type HEIGHT_120, and AdMob mode OFF falls back to a smart banner.
     */
    public void loadMediumNative(ViewGroup group, SizedAdConfig config) {
        AdLoadListener listener = this.mediumListener;
        if (listener != null) {
            listener.prepare(group, config);
        }
        AdContainer style = this.mediumListener.getContainer(config);
        if (AdRenderer.isFacebookEnabled(this.context)) {
            logRequest("NativeBanner", AdNetwork.FAN);
            AdUtils.loadFanNativeBanner(this.context, group, NativeBannerAdView.Type.HEIGHT_120, style, this.mediumListener);
        } else if (AdRenderer.isAdmobEnabled(this.context)) {
            logRequest("Native medium|Smart banner", AdNetwork.ADM);
            if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                AdUtils.loadSmartBanner(this.context, group, this.mediumListener);
            } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadAdmNativeUnified(this.context, group, NativeAdSize.NATIVE_MEDIUM, style, this.mediumListener);
            } else {
                AdUtils.loadAdmNativeAdvance(this.context, group, NativeAdSize.NATIVE_MEDIUM, style, this.mediumListener);
            }
        } else {
            showDefaultAd(group, config);
        }
    }

    /**
     * Unlike the other show methods, this never consults the AdDisplayManager. Both networks load
     * a medium rectangle, Facebook's as a native one with no style.
     */
    public void showRectangleBanner(ViewGroup group, SizedAdConfig config) {
        AdLoadListener listener = this.rectangleListener;
        if (listener != null) {
            listener.prepare(group, config);
        }
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Rectangle banner", AdNetwork.FAN);
            AdUtils.loadNativeMediumRectangle(context, group, null, this.rectangleListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("Rectangle banner", AdNetwork.ADM);
            AdUtils.loadMediumRectangle(context, group, this.rectangleListener);
        } else {
            showDefaultAd(group, config);
        }
    }

    /**
     * If the helper has an ad host, it alone serves the slot as a medium or banner ad and no
     * listener is prepared here. Otherwise the body repeats loadMediumNative step for step.
     */
    public void showMediumNative(ViewGroup group, SizedAdConfig config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showMediumOrBannerAd(group, config);
        } else {
            AdLoadListener listener = this.mediumListener;
            if (listener != null) {
                listener.prepare(group, config);
            }
            AdContainer style = this.mediumListener.getContainer(config);
            if (AdRenderer.isFacebookEnabled(this.context)) {
                logRequest("NativeBanner", AdNetwork.FAN);
                AdUtils.loadFanNativeBanner(this.context, group, NativeBannerAdView.Type.HEIGHT_120, style, this.mediumListener);
            } else if (AdRenderer.isAdmobEnabled(this.context)) {
                logRequest("Native medium|Smart banner", AdNetwork.ADM);
                if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                    AdUtils.loadSmartBanner(this.context, group, this.mediumListener);
                } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                    AdUtils.loadAdmNativeUnified(this.context, group, NativeAdSize.NATIVE_MEDIUM, style, this.mediumListener);
                } else {
                    AdUtils.loadAdmNativeAdvance(this.context, group, NativeAdSize.NATIVE_MEDIUM, style, this.mediumListener);
                }
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    @Override
    public void saveAdState(boolean skip, Bundle outState) {
        if (!skip) {
            AdInstance container = this.adInstance;
            if (container != null) {
                container.saveState(outState);
            }
        }
    }

    @Override
    public void showLargeAd(ViewGroup group, AdConfig config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showLargeAd(group, config);
        } else {
            AdLoadListener listener = this.largeListener;
            if (listener != null) {
                listener.prepare(group, config);
            }
            AdContainer style = this.largeListener.getContainer(config);
            if (AdRenderer.isFacebookEnabled(this.context)) {
                logRequest("Native large", AdNetwork.FAN);
                AdUtils.loadFanCustomNative(this.context, group, style, this.largeListener);
            } else if (AdRenderer.isAdmobEnabled(this.context)) {
                logRequest("Native large|Rectangle banner", AdNetwork.ADM);
                if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                    AdUtils.loadMediumRectangle(this.context, group, this.largeListener);
                } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                    AdUtils.loadAdmNativeUnified(this.context, group, NativeAdSize.NATIVE_LARGE, style, this.largeListener);
                } else {
                    AdUtils.loadAdmNativeAdvance(this.context, group, NativeAdSize.NATIVE_LARGE, style, this.largeListener);
                }
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    @Override
    public void resumeAds(boolean skip, Map<String, ViewGroup> viewGroup) {
        super.resumeAds(skip, viewGroup);
        if (!skip) {
            AdInstance container = this.adInstance;
            if (container != null) {
                container.resume();
            }
        }
    }

    @Override
    public void restoreAdState(boolean skip, Bundle savedState) {
        if (!skip) {
            AdInstance container = this.adInstance;
            if (container != null) {
                container.onSaveInstanceState(savedState);
            }
        }
    }

    @Override
    public void updateAdSources(List<AdNetwork> adPriority, List<AdNetwork> full, boolean allowAlterPriority, boolean allowFacebook) {
        if (cleverAdHelper != null) {
            cleverAdHelper.setAdPriorities(adPriority, full, allowAlterPriority, allowFacebook);
        } else {
            reset();
            Logger.log(AdBannerView.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

    @Override
    public void showSmallAd(ViewGroup group, AdConfig config) {
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showSmallAd(group, config);
        } else {
            AdLoadListener listener = this.bannerListener;
            if (listener != null) {
                listener.prepare(group, config);
            }
            if (AdRenderer.isFacebookEnabled(context)) {
                logRequest("Banner", AdNetwork.FAN);
                AdUtils.loadNativeBanner250(context, group, null, this.bannerListener);
            } else if (AdRenderer.isAdmobEnabled(context)) {
                logRequest("SmartBanner", AdNetwork.ADM);
                AdUtils.loadSmartBanner(context, group, this.bannerListener);
            } else {
                showDefaultAd(group, config);
            }
        }
    }

    /**
     * Slot ads share the medium native path, so they too go to the helper first when it has an ad
     * host.
     */
    public void showSlotAd(ViewGroup group, SizedAdConfig config) {
        showMediumNative(group, config);
    }
}
