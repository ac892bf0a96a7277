/*
 * Shows banner and native ads in four sizes inside a given container and picks the network at
 * request time. Facebook Audience Network wins if enabled; otherwise DFP is used if AdMob is
 * enabled; otherwise showDefaultAd runs. For DFP, the AdRenderer native mode picks a plain banner
 * (OFF), a unified native ad (UNIFIED), or a native advanced ad (any other mode). showLargeAd and
 * showSmallAd hand off to AdDisplayManager when it has an ad host, and otherwise repeat the logic
 * of showLargeBanner and showSmallBanner. Lifecycle overrides pass pause, resume and state calls
 * to adInstance only when the call does not come from a hide.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

import java.util.List;
import java.util.Map;

@Deprecated
public class LegacyBannerAdView extends DfpAdDisplay {

    /**
     * Built once per view with this view; it receives priority updates and releases its listeners
     * on destroy.
     */
    public final AdDisplayManager cleverAdHelper = new AdDisplayManager(this);

    public LegacyBannerAdView(Context context) {
        super(context);
    }

    @Override
    public void setAdState(boolean state, unnamed.AdLoadListener listener) {
        // An existing adInstance is cast to AdSwitcher to set its fallback flag and listener
        // directly; any other type would throw ClassCastException.
        if (adInstance != null) {
            ((AdSwitcher) adInstance).useFallback = state;
            ((AdSwitcher) adInstance).setListener(listener);
        } else {
            super.setAdState(state, listener);
        }
    }

    @Override
    public void destroyAds(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.destroyAds(fromHide, partViews);
        // Runs after super, passing the same fromHide flag on.
        if (cleverAdHelper != null)
            cleverAdHelper.recycleListeners(fromHide);
    }

    @Override
    public void pauseAds(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.pauseAds(fromHide, partViews);
        // A hide still reaches super, but only a full pause pauses adInstance.
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.pause();
            }
        }
    }

    /**
     * prepare is guarded by a null check, but getContainer is not, so bannerListener must be set
     * before this is called.
     */
    public void showSmallBanner(ViewGroup container, AdConfig config) {
        if (bannerListener != null) {
            bannerListener.prepare(container, config);
        }
        AdContainer adContainer = bannerListener.getContainer(config);
        // Audience Network is checked first, so it is used even when AdMob is also enabled.
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Banner", AdNetwork.FAN);
            AdUtils.loadNativeBanner250(context, container, null, bannerListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("Banner|Native small", AdNetwork.DFP);
            // Example: mode OFF loads a standard banner, UNIFIED loads a unified native ad at
            // NATIVE_SMALL, and any other mode loads native advanced at NATIVE_SMALL.
            if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                AdRenderer.loadDfpBanner(context, container, null, bannerListener);
            } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerListener);
            } else {
                AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerListener);
            }
        } else {
            showDefaultAd(container, config);
        }
    }

    /**
     * Same network order as the small banner; Audience Network uses a custom native layout, and
     * DFP uses a large banner or NATIVE_LARGE.
     */
    public void showLargeBanner(ViewGroup container, AdConfig config) {
        if (largeListener != null) {
            largeListener.prepare(container, config);
        }
        AdContainer adContainer = largeListener.getContainer(config);
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Native large", AdNetwork.FAN);
            AdUtils.loadFanCustomNative(context, container, adContainer, largeListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("Rectangle banner|Native large", AdNetwork.DFP);
            if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                AdRenderer.loadDfpLargeBanner(context, container, null, largeListener);
            } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_LARGE, adContainer, largeListener);
            } else {
                AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_LARGE, adContainer, largeListener);
            }
        } else {
            showDefaultAd(container, config);
        }
    }

    /**
     * Audience Network uses a native banner of type HEIGHT_120; DFP uses a medium rectangle or
     * NATIVE_MEDIUM.
     */
    public void showMediumBanner(ViewGroup container, AdConfig config) {
        if (mediumListener != null) {
            mediumListener.prepare(container, config);
        }
        AdContainer adContainer = mediumListener.getContainer(config);
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Native banner", AdNetwork.FAN);
            AdUtils.loadFanNativeBanner(context, container, NativeBannerAdView.Type.HEIGHT_120, adContainer, mediumListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("Large banner|Native medium", AdNetwork.DFP);
            if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                AdRenderer.loadDfpMediumRectangle(context, container, null, mediumListener);
            } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_MEDIUM, adContainer, mediumListener);
            } else {
                AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_MEDIUM, adContainer, mediumListener);
            }
        } else {
            showDefaultAd(container, config);
        }
    }

    /**
     * The DFP branch matches showLargeBanner, with a large banner or NATIVE_LARGE, but reports to
     * rectangleListener; Audience Network loads a medium rectangle instead.
     */
    public void showRectangleBanner(ViewGroup container, AdConfig config) {
        if (rectangleListener != null) {
            rectangleListener.prepare(container, config);
        }
        AdContainer adContainer = rectangleListener.getContainer(config);
        if (AdRenderer.isFacebookEnabled(context)) {
            logRequest("Rectangle banner", AdNetwork.FAN);
            AdUtils.loadNativeMediumRectangle(context, container, null, rectangleListener);
        } else if (AdRenderer.isAdmobEnabled(context)) {
            logRequest("Rectangle banner|Native large", AdNetwork.DFP);
            if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                AdRenderer.loadDfpLargeBanner(context, container, null, rectangleListener);
            } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_LARGE, adContainer, rectangleListener);
            } else {
                AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_LARGE, adContainer, rectangleListener);
            }
        } else {
            showDefaultAd(container, config);
        }
    }

    /**
     * The body is empty, so a call that resolves to this overload loads nothing.
     */
    public void showSmallAd(ViewGroup container, SizedAdConfig config) {
    }

    @Override
    public void restoreAdState(boolean fromHide, Bundle savedState) {
        if (!fromHide) {
            if (adInstance != null) {
                // Outside a hide, the saved bundle is handed to adInstance.saveState.
                adInstance.saveState(savedState);
            }
        }
    }

    @Override
    public void showLargeAd(ViewGroup container, AdConfig config) {
        // The helper takes over only when it has an ad host; otherwise the large-banner logic runs
        // inline.
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showLargeAd(container, config);
        } else {
            if (largeListener != null) {
                largeListener.prepare(container, config);
            }
            AdContainer adContainer = largeListener.getContainer(config);
            if (AdRenderer.isFacebookEnabled(context)) {
                logRequest("Native large", AdNetwork.FAN);
                AdUtils.loadFanCustomNative(context, container, adContainer, largeListener);
            } else if (AdRenderer.isAdmobEnabled(context)) {
                logRequest("Rectangle banner|Native large", AdNetwork.DFP);
                if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                    AdRenderer.loadDfpLargeBanner(context, container, null, largeListener);
                } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                    AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_LARGE, adContainer, largeListener);
                } else {
                    AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_LARGE, adContainer, largeListener);
                }
            } else {
                showDefaultAd(container, config);
            }
        }
    }

    @Override
    public void showSmallAd(ViewGroup container, AdConfig config) {
        // Same hand-off rule as showLargeAd, falling back to the small-banner logic.
        if (cleverAdHelper != null && cleverAdHelper.hasAdHost()) {
            cleverAdHelper.showSmallAd(container, config);
        } else {
            if (bannerListener != null) {
                bannerListener.prepare(container, config);
            }
            AdContainer adContainer = bannerListener.getContainer(config);
            if (AdRenderer.isFacebookEnabled(context)) {
                logRequest("Banner", AdNetwork.FAN);
                AdUtils.loadNativeBanner250(context, container, null, bannerListener);
            } else if (AdRenderer.isAdmobEnabled(context)) {
                logRequest("Banner|Native small", AdNetwork.DFP);
                if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                    AdRenderer.loadDfpBanner(context, container, null, bannerListener);
                } else if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                    AdUtils.loadDfpNativeUnified(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerListener);
                } else {
                    AdUtils.loadDfpNativeAdvance(context, container, NativeAdSize.NATIVE_SMALL, adContainer, bannerListener);
                }
            } else {
                showDefaultAd(container, config);
            }
        }
    }

    @Override
    public void resumeAds(boolean fromHide, Map<String, ViewGroup> partViews) {
        super.resumeAds(fromHide, partViews);
        // adInstance resumes after super, and only outside a hide.
        if (!fromHide) {
            if (adInstance != null) {
                adInstance.resume();
            }
        }
    }

    @Override
    public void saveAdState(boolean fromHide, Bundle outState) {
        if (!fromHide) {
            // State is written to outState only when not hiding and an ad instance exists.
            if (adInstance != null) {
                adInstance.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void updateAdSources(List<AdNetwork> defaultNetworks,
                                List<AdNetwork> preferredNetworks, boolean nativeEnabled,
                                boolean interstitialEnabled) {

        // Priorities go to the helper; the else branch resets this view and logs.
        if (cleverAdHelper != null) {
            cleverAdHelper.setAdPriorities(defaultNetworks,
                    preferredNetworks, nativeEnabled, interstitialEnabled);
        } else {
            reset();
            Logger.log(LegacyBannerAdView.class.getSimpleName()
                    + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

}
