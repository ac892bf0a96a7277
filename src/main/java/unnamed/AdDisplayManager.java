/*
 * Chooses and loads ads for a medium, a large and a small display slot by walking a per-config
 * list of ad networks, then the shared priority provider's order once that list is used up. Each
 * show method reads its slot listener's index and resolves the network at that index. It advances
 * the listener to index+1 before any loader runs, then picks a banner or native format, switching
 * format when shouldSwitchType says so. Excluded networks are reported through
 * AdRenderer.notifyAdFailed with the slot listener. Listeners built on AdListenerBase answer a
 * failure by posting a retry on the shared handler while entries remain, and otherwise finish and
 * report to the inline callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdSize;

import java.util.List;

public final class AdDisplayManager {
    public final AdControllerImpl adHost;
    public final AdNetworkProvider priorityManager;
    /**
     * Made with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this manager; retries posted from onAdFailed run there.
     */
    public final Handler handler = new Handler();
    /**
     * The medium, large and small show methods each keep their network index in their own
     * listener, so those slots advance independently; all five are recycled together in
     * recycleListeners.
     */
    public final AdControllerImpl.AdLoadListener mediumBannerListener, largeListener, smallListener, interstitialListener, nativeAdListener;
    public int nativeCount, largeCount, smallCount, mediumCount, bannerCount;

    /**
     * Shared failure handling for slot listeners: either retry with the next network or give up,
     * using the config, index, list and callback the listener supplies.
     */
    abstract class AdListenerBase extends AdControllerImpl.AdLoadListener {

        @Override
        public void onAdFailed(final ViewGroup adContainer, final String tag) {
            final AdConfig config = getConfig();
            // Reads the listener's current index for this config and passes it to the subclass
            // through setIndex before deciding whether to retry.
            final int index = getIndex(config);
            setIndex(index);

            boolean hasNext =  false;
            final List<AdNetwork> adList = getAdList(config);
            final int count = adList.size();
            // A cyclic list retries only while the index is inside it, so a failure chain makes at
            // most one pass: with 3 networks, index 3 stops. An empty cyclic list takes the other
            // branch, where the provider's networks extend the range: 3 listed plus 5 in the
            // provider allow indexes up to 7.
            if(isCyclic(config) && count > 0) { // Cyclic ?
                hasNext = index < count;
            } else {
                if(priorityManager != null) {
                    hasNext = index < priorityManager.getCount() + count;
                }
            }

            // Has more ad loader ?
            if(hasNext) {
                // Posting defers the next load to the handler's thread instead of starting it
                // inside this failure callback.
                handler.post(new PostAdRunnable(this, adContainer, config));
            } else {
                // Nothing is left to try: finish the listener, then pass the failure to the inline
                // callback if one is set.
                finish();
                final InlineAdCallback callback = getCallback();
                if(callback != null) {
                    callback.onAdFailed(adContainer, tag);
                }
            }
        }

        /**
         * Number of networks in the priority list, or 10 when there is none.
         */
        public int getPriorityCount() {
            return priorityManager != null ? priorityManager.getCount()
                    : 10;
        }

        public abstract void showAd(ViewGroup adContainer, AdConfig config);

        public abstract void setIndex(int index);
    }

    public AdDisplayManager(AdControllerImpl adHost) {
        mediumBannerListener = new MediumBannerListener(this);
        largeListener = new LargeAdListener(this);
        smallListener = new BannerLoadListener(this);
        interstitialListener = new BannerListener(this);
        nativeAdListener = new DisplayRequestHandler(this);
        // adHost must be assigned before priorityManager.init below, because getContext returns
        // null while adHost is unset.
        this.adHost = adHost;
        priorityManager = AdNetworkProvider.getInstance();
        priorityManager.init(getContext());
        nativeCount = 0; largeCount = 0; smallCount = 0; mediumCount = 0; bannerCount = 0;
    }

    /**
     * Whether the network is listed in the exclusions of the config.
     */
    public final boolean isInAdList(final AdConfig config, AdNetwork adNetwork) {
        if (config != null) {
            boolean ret;
            try {
                final AdConfig.Exclusions exclusions = config.exclusions;
                final List<AdNetwork> adList = exclusions != null ? exclusions.networks : null;
                ret = adList != null && adList.contains(adNetwork);
            } catch (Throwable e) {
                ret = false;
            }
            if (ret) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAdHost() {
        return adHost != null;
    }

    /**
     * Shows either a medium native, a native banner or a smart banner ad
     */
    public void showMediumOrBannerAd(final ViewGroup bannerCell,
                               final AdConfig config) {
        final int index = mediumBannerListener.getIndex(config);
        final List<AdNetwork> adList = mediumBannerListener.getAdList(config);
        final boolean isCyclic = mediumBannerListener.isCyclic(config);
        // A negative index in a cyclic list yields NONE, and past the list the provider chooses;
        // null, NONE and DEFAULT all show the host's default medium view and leave the index
        // unchanged.
        final AdNetwork nextAdEnum = getAdType(adList, isCyclic, index);

        if ((nextAdEnum == null) || (AdNetwork.NONE == nextAdEnum)
                || (AdNetwork.DEFAULT == nextAdEnum)) {
            adHost.showDefaultMedium(bannerCell, config);
            return;
        }

        // An excluded network still gets a prepared container and an advanced index, then is
        // reported as a failure tagged "NAME: ad ignore", so it is treated like a failed load
        // instead of being shown.
        if(isInAdList(config, nextAdEnum)) {
            adHost.prepareContainer(bannerCell, mediumBannerListener, config);

            mediumBannerListener.setNextIndex(index+1);
            AdRenderer.notifyAdFailed(bannerCell, mediumBannerListener, (nextAdEnum.name() + ": ad ignore"));
            return;
        }

        // The network at index-1; when it equals the current one, shouldSwitchType returns true at
        // once.
        final AdNetwork next = nextAdType(adList, isCyclic, index);
        boolean isAutoSwitch = shouldSwitchType(0, next, nextAdEnum);
        logAdLoading("Native (Medium|Banner)|Banner", nextAdEnum, isAutoSwitch, index+1);

        adHost.prepareContainer(bannerCell, mediumBannerListener, config);
        final AdContainer container = mediumBannerListener.getContainer(config);

        // Fill the cell with ad ...
        mediumBannerListener.setNextIndex(index+1);
        // setNextIndex(index+1) has already run, before any loader starts. Branches by enum
        // ordinal: 3 uses the Adm loaders, 5 the Dfp loaders, 4 the Fan native banner loaders and
        // 6 loadNativeAdByType; any other ordinal shows the default medium view.
        switch (nextAdEnum.ordinal()) {
            case 3:
                // In the medium slot a switch, or Adm native mode OFF, gives a smart banner;
                // otherwise a medium native ad, unified or advanced according to the Adm native
                // mode.
                if(isAutoSwitch || AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                    AdUtils.loadAdmBanner(getContext(), bannerCell, AdSize.SMART_BANNER, container, mediumBannerListener);
                } else {
                    if(AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadAdmNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_MEDIUM, container, mediumBannerListener);
                    } else {
                        AdUtils.loadAdmNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_MEDIUM, container, mediumBannerListener);
                    }
                }
                break;

            case 5:
                // Same choice as the Adm branch, using the Dfp native mode and the Dfp banner
                // loader.
                if(isAutoSwitch || AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                    AdRenderer.loadDfpBanner(getContext(), bannerCell, container, mediumBannerListener);
                } else {
                    if(AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadDfpNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_MEDIUM, container, mediumBannerListener);
                    } else {
                        AdUtils.loadDfpNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_MEDIUM, container, mediumBannerListener);
                    }
                }
                break;
            case 4:
                // A switch picks loadNativeBanner250 over the 120-high Fan native banner.
                if (isAutoSwitch) {
                    AdUtils.loadNativeBanner250(getContext(), bannerCell, container, mediumBannerListener);
                } else {
                    AdUtils.loadFanNativeBanner(getContext(), bannerCell, NativeBannerAdView.Type.HEIGHT_120, container, mediumBannerListener);
                }
                break;
            case 6:
                AdUtils.loadNativeAdByType(getContext(), bannerCell, NativeAdType.TYPE_NATIVE_BANNER, false, container, mediumBannerListener);
                break;
            default:
                adHost.showDefaultMedium(bannerCell, config);
                break;
        }
    }

    /**
     * Shows either Small Native (Banner), or regular banner
     */
    public void showSmallAd(ViewGroup bannerCell, AdConfig config) {
        final int index = smallListener.getIndex(config);
        final List<AdNetwork> adList = smallListener.getAdList(config);
        final boolean isCyclic = smallListener.isCyclic(config);
        final AdNetwork nextAdEnum = getAdType(adList, isCyclic, index);

        if ((nextAdEnum == null) || (AdNetwork.NONE == nextAdEnum)
                || (AdNetwork.DEFAULT == nextAdEnum)) {
            adHost.showDefaultSmall(bannerCell, config);
            return;
        }

        if(isInAdList(config, nextAdEnum)) {
            adHost.prepareContainer(bannerCell, smallListener, config);

            smallListener.setNextIndex(index+1);
            // The failure tag uses the network's label here, where the medium slot uses name().
            AdRenderer.notifyAdFailed(bannerCell, smallListener, (nextAdEnum.label + ": ad ignore"));
            return;
        }

        final AdNetwork next = nextAdType(adList, isCyclic, index);
        boolean isAutoSwitch = shouldSwitchType(2, next, nextAdEnum);
        logAdLoading("Banner|Native small", nextAdEnum, isAutoSwitch, index+1);

        adHost.prepareContainer(bannerCell, smallListener, config);
        final AdContainer container = smallListener.getContainer(config);

        // Fill the cell with ad ...
        smallListener.setNextIndex(index+1);
        switch (nextAdEnum.ordinal()) {
            case 3:
                // Opposite to the medium and large slots: the small slot shows a small native ad
                // only when switching and the native mode is not OFF, and a smart banner
                // otherwise.
                if (isAutoSwitch && !AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                    if(AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadAdmNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_SMALL, container, smallListener);
                    } else {
                        AdUtils.loadAdmNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_SMALL, container, smallListener);
                    }
                } else {
                    AdUtils.loadAdmBanner(getContext(), bannerCell, AdSize.SMART_BANNER, container, smallListener);
                }
                break;
            case 4:
                // Also inverted: the 100-high Fan native banner is the switched format and
                // loadNativeBanner250 the usual one.
                if(isAutoSwitch) {
                    AdUtils.loadFanNativeBanner(getContext(), bannerCell, NativeBannerAdView.Type.HEIGHT_100, container, smallListener);
                } else {
                    AdUtils.loadNativeBanner250(getContext(), bannerCell, container, smallListener);
                }
                break;
            case 6:
                AdUtils.loadNativeAdByType(getContext(), bannerCell, NativeAdType.TYPE_BANNER, false, container, smallListener);
                break;
            case 5:
                if (isAutoSwitch && !AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                    if(AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadDfpNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_SMALL, container, smallListener);
                    } else {
                        AdUtils.loadDfpNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_SMALL, container, smallListener);
                    }
                } else {
                    AdRenderer.loadDfpBanner(getContext(), bannerCell, container, smallListener);
                }
                break;
            default:
                adHost.showDefaultSmall(bannerCell, config);
                break;
        }
    }


    /**
     * Shows either Big Load (Rect Size), or Big Native (Rect Size)
     */
    public void showLargeAd(ViewGroup bannerCell, AdConfig config) {
        final int index = largeListener.getIndex(config);
        final List<AdNetwork> adList = largeListener.getAdList(config);
        final boolean isCyclic = largeListener.isCyclic(config);
        final AdNetwork nextAdEnum = getAdType(adList, isCyclic, index);

        if ((nextAdEnum == null) || (AdNetwork.NONE == nextAdEnum)
                || (AdNetwork.DEFAULT == nextAdEnum)) {
            adHost.showDefaultLarge(bannerCell, config);
            return;
        }

        if(isInAdList(config, nextAdEnum)) {
            adHost.prepareContainer(bannerCell, largeListener, config);

            largeListener.setNextIndex(index+1);
            AdRenderer.notifyAdFailed(bannerCell, largeListener, (nextAdEnum.label + ": ad ignore"));
            return;
        }

        final AdNetwork next = nextAdType(adList, isCyclic, index);
        boolean isAutoSwitch = shouldSwitchType(1, next, nextAdEnum);
        logAdLoading("Native large|Rectangle banner", nextAdEnum, isAutoSwitch, index+1);

        adHost.prepareContainer(bannerCell, largeListener, config);

        // Fill the cell with ad ...
        final AdContainer container = largeListener.getContainer(config);
        // Here the container is fetched before the index is advanced; both still happen before any
        // loader runs.
        largeListener.setNextIndex(index+1);

        switch (nextAdEnum.ordinal()) {
            case 3:
                // A switch, or Adm native mode OFF, gives a medium-rectangle banner; otherwise a
                // large native ad.
                if(isAutoSwitch || AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                    AdUtils.loadAdmBanner(getContext(), bannerCell, AdSize.MEDIUM_RECTANGLE, container, largeListener);
                } else {
                    if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadAdmNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_LARGE, container, largeListener);
                    } else {
                        AdUtils.loadAdmNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_LARGE, container, largeListener);
                    }
                }
                break;
            case 4:
                // A switch picks loadNativeMediumRectangle; otherwise the custom Fan native
                // layout.
                if(isAutoSwitch) {
                    AdUtils.loadNativeMediumRectangle(getContext(), bannerCell, container, largeListener);
                } else {
                    AdUtils.loadFanCustomNative(getContext(), bannerCell, container, largeListener);
                }
                break;
            case 6:
                AdUtils.loadNativeTypeNative(getContext(), bannerCell, false, container, largeListener);
                break;
            case 5:
                if(isAutoSwitch || AdRenderer.isDfpNativeMode(AdMode.OFF)) {
                    AdRenderer.loadDfpMediumRectangle(getContext(), bannerCell, container, largeListener);
                } else {
                    if(AdRenderer.isDfpNativeMode(AdMode.UNIFIED)) {
                        AdUtils.loadDfpNativeUnified(getContext(), bannerCell, NativeAdSize.NATIVE_LARGE, container, largeListener);
                    } else {
                        AdUtils.loadDfpNativeAdvance(getContext(), bannerCell, NativeAdSize.NATIVE_LARGE, container, largeListener);
                    }
                }
                break;
            default:
                adHost.showDefaultLarge(bannerCell, config);
        }
    }


    public void setAdPriorities(
            List<AdNetwork> smallLoadPriority,
            List<AdNetwork> bigLoadPriority,
            boolean isLoadBothSizesPreAndInside,
            boolean shuffleTheSmallLoadPriority) {
        // The priority lists and both flags go to the provider with the host's context; without a
        // provider the host, if present, is reset and the problem is only logged.
        if (priorityManager != null) {
            priorityManager.setPriorities(getContext(), smallLoadPriority, bigLoadPriority, isLoadBothSizesPreAndInside, shuffleTheSmallLoadPriority);

        } else if (hasAdHost()) {
            adHost.reset();

            final String name = AdDisplayManager.class.getSimpleName();
            Logger.log((name + ", setDefaultCleverAdPriority(...): adPriority must not be null"));
        } else {
            final String name = AdDisplayManager.class.getSimpleName();
            Logger.error((name + "SimpleAdDisplay must not be null"));
        }
    }

    /**
     * Decides whether to switch the ad format: true when the previous network is the same one,
     * or once the network has been counted twice for this slot
     */
    public final boolean shouldSwitchType(
            int phyIndex, // Display slot: 0 medium, 1 large, 2 small
            AdNetwork next,
            AdNetwork original) {
        // The same network as at the previous index means a switch straight away, and the load
        // count is left untouched.
        boolean shouldSwitchType = next == original;
        if (!shouldSwitchType && (priorityManager != null)) {
            try {
                int loadCount = priorityManager.getLoadCount(phyIndex, original);
                // Trace for one slot and one network whose predecessor differs: counts 0 and 1
                // return false and store 1 and 2; the third call sees 2, returns true and resets
                // the count through the provider.
                shouldSwitchType = loadCount >= 2; // Counted at least twice?
                if (shouldSwitchType) {
                    priorityManager.resetLoadCount(phyIndex, original);
                } else {
                    int newCount = loadCount + 1;
                    priorityManager.setLoadCount(phyIndex, original, newCount);
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        return shouldSwitchType;
    }

    /**
     * To decide what next ad to load
     */
    public final AdNetwork getAdType(final List<AdNetwork> adList, boolean isCyclic, int adIndex) {
        boolean hasAdList = (adList != null) && !adList.isEmpty();
        if (isCyclic && hasAdList) {
            // A cyclic list wraps with modulo: with 3 networks, index 4 gives entry 1.
            return adIndex > -1 ? adList.get(adIndex % adList.size())
                    : AdNetwork.NONE;
        } else if (hasAdList) {
            if (adIndex > -1 && adIndex < adList.size())
                return adList.get(adIndex);
            // Past the end of a non-cyclic list the provider's order takes over from zero: with 3
            // listed networks, index 5 gives provider entry 2.
            int relIndex = adIndex - adList.size();
            return getTypeAt(relIndex);
        }

        // A null or empty list counts as no list, so the index goes straight to the provider.
        return getTypeAt(adIndex);
    }

    /**
     * The ad type that comes before the given index
     */
    public final AdNetwork nextAdType(final List<AdNetwork> adList,
                                 final boolean isCyclic,
                                 final int adIndex) {
        final boolean hasAdList = (adList != null) && !adList.isEmpty();
        if (isCyclic && hasAdList) {
            // Mirrors getAdType for index-1: with 3 networks, cyclic index 4 gives entry 0, and
            // index 0 gives NONE.
            return adIndex > 0
                    ? adList.get((adIndex-1) % adList.size())
                    : AdNetwork.NONE;
        } else if (hasAdList) {
            if (adIndex <= adList.size()) return adIndex > 0 ? adList.get(adIndex-1) : AdNetwork.NONE;
            // With 3 listed networks, index 5 maps to provider entry 1, which is what getAdType
            // returns for index 4.
            int index = adIndex - adList.size() - 1;
            return getTypeAt(index);
        }
        return getTypeAt(adIndex - 1);
    }


    public final AdNetwork getTypeAt(final int index) {
        // Without a provider every index resolves to NONE, which the show methods turn into the
        // default view.
        return priorityManager != null
                ? priorityManager.getNetwork(index, false)
                : AdNetwork.NONE;
    }

    public static void resetPriority(AdDisplayManager adDisplayManager, final int index) {
        if (adDisplayManager.priorityManager != null) {
            adDisplayManager.priorityManager.reset(index);
        }
    }

    public final void logAdLoading(String uiStatus, AdNetwork adNetwork, boolean isAutoSwitched, int adIndex) {
        final String name = AdDisplayManager.class.getSimpleName();
        boolean hasPriority = priorityManager != null;
        // Callers pass index+1 and a network already checked against null; the count after the
        // slash is empty without a provider, and the (Object) cast lets the conditional mix an int
        // and a String.
        Logger.log((name + ", Ad is loading [net: " + adNetwork.name()
                + ", type: " + uiStatus + ", switch: " + isAutoSwitched
                + ", index: " + adIndex + "/" + (hasPriority ? (Object) priorityManager.getCount() : "")
                + "]"));
    }

    public void recycleListeners(boolean devMode) {
        // Skipped in dev mode. The first throwable stops the remaining recycles in this order and
        // is only logged.
        if (!devMode) {
            try {
                largeListener.recycle();
                mediumBannerListener.recycle();
                smallListener.recycle();
                interstitialListener.recycle();
                nativeAdListener.recycle();
            } catch (Throwable er) {
                final String error = "Error while recycle listener: ";
                Logger.error((AdDisplayManager.class.getSimpleName() + ", " + error + er.getMessage()));
            }
        }
    }

    public final Context getContext() {
        // Null without a host; the constructor's provider init and every loader call take their
        // context from here.
        return hasAdHost() ? adHost.context : null;
    }
}
