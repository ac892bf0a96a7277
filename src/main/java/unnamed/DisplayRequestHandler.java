/*
 * Picks and starts one inline ad load for a slot by walking an ordered list of ad networks held by
 * AdDisplayManager. showAd reads the current position from the controller's nativeAdListener and
 * asks the controller which network sits there. It then advances the stored position and
 * dispatches on the network and the request's size enum to a loader in AdUtils or AdRenderer,
 * passing nativeAdListener so results come back through it. The handler shares bannerCount with
 * its controller: setIndex(0) bumps it, showAd fails the request once it passes getMaxCount, and
 * onAdLoaded clears it.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdSize;

public class DisplayRequestHandler extends AdDisplayManager.AdListenerBase {
    /**
     * Enclosing manager whose bannerCount, nativeAdListener and adHost the branches below read or
     * write.
     */
    public final AdDisplayManager controller;

    public DisplayRequestHandler(AdDisplayManager manager) {
        // AdListenerBase is an inner class of AdDisplayManager, so the qualified super call binds
        // this object to manager as its enclosing instance; the same reference is also kept in
        // controller for direct use.
        manager.super();
        this.controller = manager;
    }

    @Override
    public void onAdLoaded(ViewGroup viewGroup, Object object) {
        InlineAdCallback callback;
        // Zeroing here means the max-count check in showAd starts fresh after any successful load.
        this.controller.bannerCount = 0;
        AdDisplayManager.resetPriority(this.controller, 4);
        finish();
        // A missing callback is tolerated; the reset and finish above have already happened.
        if ((callback = getCallback()) == null) return;
        callback.onAdLoaded(viewGroup, object);
    }

    @Override
    public void setIndex(int n) {
        if (0 != n) return;
        ++this.controller.bannerCount;
    }

    @Override
    public void showAd(ViewGroup viewGroup, AdConfig adConfig) {
        InlineAdCallback callback;
        String message;
        SizedAdConfig config;
        int position;
        // The count must be positive and strictly above getMaxCount. For example, with a max of 3,
        // a count of 3 still loads and a count of 4 fails.
        if (this.controller.bannerCount > 0 && this.controller.bannerCount > this.getMaxCount()) {
            this.controller.bannerCount = 0;
            // The message ends with the max count, so a max of 3 gives "NetDisplayRequest, The ad
            // max size: 3".
            message = AdErrorLogger.newBuilderWith("NetDisplayRequest, The ad max size: ").append(this.getMaxCount()).toString();
            // Because bannerCount was just set to 0, setIndex(0) leaves it at 1 when the failure
            // is reported, not at 0.
            this.setIndex(0);
            callback = this.getCallback();
            if (null == callback) return;
            callback.onAdFailed(viewGroup, message);
            return;
        } else {
            // Only SizedAdConfig requests carry the per-network size fields used below. Any other
            // config, including null, takes the failure branch at the end.
            if (adConfig instanceof SizedAdConfig) {
                config = (SizedAdConfig) adConfig;
                // Position in the network list for this config, as kept by nativeAdListener.
                position = this.controller.nativeAdListener.getIndex(config);
                // getAdType receives the config's ad list, its cyclic flag and the position, and
                // returns the network to try at that position.
                AdNetwork network = this.controller.getAdType(this.controller.nativeAdListener.getAdList(config), this.controller.nativeAdListener.isCyclic(config), position);
                // With no usable network at this position, adHost.loadNext takes over and the
                // index is not advanced here.
                if (network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network) {
                    this.controller.adHost.loadNext(viewGroup, config);
                    return;
                }
                // When the controller's isInAdList check matches this network, the network is
                // skipped. The container is still prepared and the index advanced, then a failure
                // named after the network (for example "ADM: ad ignore") is reported through
                // nativeAdListener.
                if (this.controller.isInAdList(config, network)) {
                    this.controller.adHost.prepareContainer(viewGroup, this.controller.nativeAdListener, config);
                    this.controller.nativeAdListener.setNextIndex(position + 1);
                    AdRenderer.notifyAdFailed(viewGroup, this.controller.nativeAdListener, network.name() + ": ad ignore");
                    return;
                }
                // The container is prepared and the slot fetched before any loader runs. Every
                // loader below receives that slot together with nativeAdListener.
                this.controller.adHost.prepareContainer(viewGroup, this.controller.nativeAdListener, config);
                AdContainer slot = this.controller.nativeAdListener.getContainer(config);
                // The index is advanced to position + 1 before the load starts. For example,
                // position 0 stores 1, the same 1-based number logged below.
                this.controller.nativeAdListener.setNextIndex(position + 1);
                // Each size switch below branches on ordinal(), so reordering the constants of a
                // size enum changes which format is loaded.
                switch (network) {
                    case ADM: {
                        // ADM reads fluidSize from the config's builder. A null size passes the
                        // request to adHost.loadNext before anything is logged.
                        SizedAdConfig.AdSizeFluid fluid = config.toBuilder().fluidSize;
                        if (fluid == null) {
                            this.controller.adHost.loadNext(viewGroup, config);
                            return;
                        }
                        // Logged attempt numbers are 1-based (position + 1), and the third
                        // argument is false for every network in this method.
                        this.controller.logAdLoading(fluid.name(), AdNetwork.ADM, false, position + 1);
                        // Ordinals 0 to 2 map to fixed AdMob banner sizes and 4 to 6 depend on the
                        // native mode. Ordinal 3 and anything above 6 fall to the default smart
                        // banner.
                        switch (fluid.ordinal()) {
                            case 0: {
                                AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.FLUID, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 1: {
                                AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.MEDIUM_RECTANGLE, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 2: {
                                AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.LARGE_BANNER, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 4: {
                                // Native mode OFF falls back to a banner: large, medium and small
                                // native map to medium rectangle, large banner and smart banner in
                                // cases 4 to 6. UNIFIED uses the unified native loader, and any
                                // other mode uses the native-advance loader.
                                if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                                    AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.MEDIUM_RECTANGLE, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadAdmNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_LARGE, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadAdmNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_LARGE, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 5: {
                                if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                                    AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.LARGE_BANNER, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadAdmNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_MEDIUM, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadAdmNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_MEDIUM, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 6: {
                                if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                                    AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.SMART_BANNER, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadAdmNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_SMALL, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadAdmNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_SMALL, slot, this.controller.nativeAdListener);
                                return;
                            }
                            default: {
                                AdUtils.loadAdmBanner(this.controller.getContext(), viewGroup, AdSize.SMART_BANNER, slot, this.controller.nativeAdListener);
                                return;
                            }
                        }
                    }
                    // FAN uses heightSize. As with ADM, a null size defers to adHost.loadNext
                    // before anything is logged.
                    case FAN: {
                        SizedAdConfig.AdSizeHeight height = config.toBuilder().heightSize;
                        if (height == null) {
                            this.controller.adHost.loadNext(viewGroup, config);
                            return;
                        }
                        this.controller.logAdLoading(height.name(), AdNetwork.FAN, false, position + 1);
                        // Ordinals 0 and 1 are 50- and 90-high banners, and 2 and 3 both load the
                        // custom native layout. Ordinal 4 is a 120-high native banner, and 5 and
                        // everything above it a 100-high one.
                        switch (height.ordinal()) {
                            case 0: {
                                AdUtils.loadFanBanner(this.controller.getContext(), viewGroup, AdConstants.FAN_BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 1: {
                                AdUtils.loadFanBanner(this.controller.getContext(), viewGroup, AdConstants.FAN_BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_90, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 2: {
                                AdUtils.loadFanCustomNative(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 3: {
                                AdUtils.loadFanCustomNative(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 4: {
                                AdUtils.loadFanNativeBanner(this.controller.getContext(), viewGroup, NativeBannerAdView.Type.HEIGHT_120, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 5: {
                                AdUtils.loadFanNativeBanner(this.controller.getContext(), viewGroup, NativeBannerAdView.Type.HEIGHT_100, slot, this.controller.nativeAdListener);
                                return;
                            }
                            default: {
                                AdUtils.loadFanNativeBanner(this.controller.getContext(), viewGroup, NativeBannerAdView.Type.HEIGHT_100, slot, this.controller.nativeAdListener);
                                return;
                            }
                        }
                    }
                    // DFP uses smartSize. Ordinal 0 has no case of its own and, like ordinals
                    // above 7, loads the default DFP banner.
                    case DFP: {
                        SizedAdConfig.AdSizeSmart smart = config.toBuilder().smartSize;
                        if (smart == null) {
                            this.controller.adHost.loadNext(viewGroup, config);
                            return;
                        }
                        this.controller.logAdLoading(smart.name(), AdNetwork.DFP, false, position + 1);
                        switch (smart.ordinal()) {
                            case 1: {
                                AdRenderer.loadDfpMediumRectangle(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 2: {
                                AdRenderer.loadDfpLargeBanner(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 3: {
                                AdRenderer.loadDfpAd(this.controller.getContext(), viewGroup, AdConstants.DFP_SMART_BANNER, AdSize.SMART_BANNER, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 4: {
                                AdRenderer.loadDfpAd(this.controller.getContext(), viewGroup, AdConstants.DFP_FLUID, AdSize.FLUID, slot, this.controller.nativeAdListener);
                                return;
                            }
                            // Cases 5 to 7 follow the ADM native pattern but check the DFP native
                            // mode. With mode OFF they fall back to medium rectangle, large banner
                            // or plain banner respectively.
                            case 5: {
                                if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                                    AdRenderer.loadDfpMediumRectangle(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadDfpNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_LARGE, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadDfpNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_LARGE, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 6: {
                                if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                                    AdRenderer.loadDfpLargeBanner(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadDfpNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_MEDIUM, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadDfpNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_MEDIUM, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 7: {
                                if (AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                                    AdRenderer.loadDfpBanner(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                if (AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                                    AdUtils.loadDfpNativeUnified(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_SMALL, slot, this.controller.nativeAdListener);
                                    return;
                                }
                                AdUtils.loadDfpNativeAdvance(this.controller.getContext(), viewGroup, NativeAdSize.NATIVE_SMALL, slot, this.controller.nativeAdListener);
                                return;
                            }
                            default: {
                                AdRenderer.loadDfpBanner(this.controller.getContext(), viewGroup, slot, this.controller.nativeAdListener);
                                return;
                            }
                        }
                    }
                    // MAD uses nativeSize and loadNativeAdByType with false as the fourth
                    // argument. Ordinal 0 loads a banner, 1 a native ad, and anything else a
                    // native banner.
                    case MAD: {
                        SizedAdConfig.AdSizeBasic basic = config.toBuilder().nativeSize;
                        if (basic == null) {
                            this.controller.adHost.loadNext(viewGroup, config);
                            return;
                        }
                        this.controller.logAdLoading(basic.name(), AdNetwork.MAD, false, position + 1);
                        switch (basic.ordinal()) {
                            case 0: {
                                AdUtils.loadNativeAdByType(this.controller.getContext(), viewGroup, NativeAdType.TYPE_BANNER, false, slot, this.controller.nativeAdListener);
                                return;
                            }
                            case 1: {
                                AdUtils.loadNativeAdByType(this.controller.getContext(), viewGroup, NativeAdType.TYPE_NATIVE, false, slot, this.controller.nativeAdListener);
                                return;
                            }
                            default: {
                                AdUtils.loadNativeAdByType(this.controller.getContext(), viewGroup, NativeAdType.TYPE_NATIVE_BANNER, false, slot, this.controller.nativeAdListener);
                                return;
                            }
                        }
                    }
                    // Any other network value has no loader here and goes to adHost.loadNext,
                    // after the index was already advanced.
                    default: {
                        this.controller.adHost.loadNext(viewGroup, config);
                        return;
                    }
                }
            } else {
                // A non-sized or null request gets the same reset and setIndex(0) sequence as the
                // max-count failure, leaving bannerCount at 1, then a fixed failure message.
                this.controller.bannerCount = 0;
                this.setIndex(0);
                callback = this.getCallback();
                if (null == callback) return;
                callback.onAdFailed(viewGroup, "NetDisplayRequest, adRequest is null");
                return;
            }
        }
    }
}
