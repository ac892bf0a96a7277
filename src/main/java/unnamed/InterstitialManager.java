package unnamed;

import android.content.Context;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * Loads and shows interstitial ads across the ADM, FAN, DFP and MAD networks, whose ad objects
 * live in the shared AdSwitcher. loadByPriority hands an ordering to AdNetworkProvider and resets
 * retryIndex. loadNextNetwork then takes the network at retryIndex, advances the index, creates
 * that network's ad object on first use and starts a load unless it is throttled or already
 * loading or loaded. Failures go through errorListener and the inner InterstitialListener, which
 * tries the next network until retryIndex reaches the provider's total. The show methods show the
 * first loaded ad in priority order, fall back to any loaded FAN, ADM or DFP ad, and otherwise
 * start a new load pass; config.loading gates loads, being set by each load method and cleared by
 * the listener on failure or close.
 */
public final class InterstitialManager {
    /**
     * Shared state read and written throughout: the per-network ad objects, the loading flag, the
     * handler and the tracker.
     */
    public final AdSwitcher config;

    /**
     * Every use checks for null; with null, loadNextNetwork sees DEFAULT and ends the pass, and
     * the show methods skip the priority loop.
     */
    public final AdNetworkProvider priorities;

    /**
     * Attached to the ADM ad object when loadNextNetwork first creates it; the FAN, DFP and MAD
     * listeners below are attached the same way.
     */
    public final AdListener admobListener = new AdmobLoadListener(this);

    public final InterstitialAdListener fanListener = new FanLoadListener(this);

    public final com.google.android.gms.ads.AdListener dfpListener = new DfpAdListener(this);

    public final AdHandle madListener = new MadAdListener(this);

    public final AdSwitcher.ErrorListener errorListener = new InterstitialErrorHandler(this);

    /**
     * Stays null until the MAD case of loadNextNetwork creates it, so until then the ready and
     * show checks skip MAD.
     */
    public AdSession madAd;
    public final InterstitialListener listener;

    /**
     * Position in the priority list of the next network to try; it is reset to 0 by
     * loadByPriority, on load, on close, when the list is used up and before a show method's
     * fallback load.
     */
    public int retryIndex;

    public InterstitialManager(AdSwitcher config) {
        this.priorities = AdNetworkProvider.getInstance();
        this.config = config;
        listener = new InterstitialListener(config);
    }

    /**
     * Sets loading before the request so loadNextNetwork won't start a second load meanwhile; any
     * throwable is reported to errorListener as an ADM failure.
     */
    public final void loadAdm() {
        NativeAdHolder admob = config.admob;
        if (admob != null) {
            try {
                config.loading = true;
                admob.setTimeout(AdKeys.requestTimeout);
                config.admob.loadAd(AdUtils.buildAdRequest(getContext()));
                logStatus(AdNetwork.ADM);
            } catch (Throwable e) {
                errorListener.onAdFailed(AdNetwork.ADM, e.getMessage());
            }
        }
    }

    /**
     * Only stores the ordering; no load starts until loadNextNetwork or a show method runs.
     */
    public void loadByPriority(List<AdNetwork> priority) {
        retryIndex = 0;
        if (priorities != null) {
            priorities.setPriority(getContext(), priority);
        } else {
            Logger.log(InterstitialManager.class.getSimpleName() + ", loadInterstitialAdPriority(): adPriority must not be null");
        }
    }

    public boolean showInterstitial() {
        boolean showed = false;
        AdNetwork network;
        int count = priorities != null ? priorities.getCount(true) : 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                network = priorities.get(i, true);
                if (network != null &&
                        AdNetwork.NONE != network &&
                        AdNetwork.DEFAULT != network) {
                    // A throwable from one network is swallowed so the loop goes on to the next
                    // priority entry.
                    try {
                        if (AdNetwork.FAN == network && config.fan != null && config.fan.isLoaded()) {
                            config.fan.showAd();
                            showed = true;
                            break;
                        } else if (AdNetwork.ADM == network && config.admob != null && config.admob.isLoaded()) {
                            config.admob.interstitial.show();
                            showed = true;
                            break;
                        } else if (AdNetwork.DFP == network && config.dfp != null && config.dfp.isLoaded()) {
                            config.dfp.interstitial.show();
                            showed = true;
                            break;
                        } else if (AdNetwork.MAD == network && madAd != null && madAd.isReady()) {
                            madAd.show();
                            showed = true;
                            break;
                        }
                    } catch (Throwable ignore) {

                    }
                }
            }
        }
        // This fallback ignores priority, checks FAN, then ADM, then DFP, and never includes MAD.
        if (!showed) {
            try {
                if (config.fan != null && config.fan.isLoaded()) {
                    config.fan.showAd();
                    showed = true;
                } else if (config.admob != null && config.admob.isLoaded()) {
                    config.admob.interstitial.show();
                    showed = true;
                } else if (config.dfp != null && config.dfp.isLoaded()) {
                    config.dfp.interstitial.show();
                    showed = true;
                }
            } catch (Throwable ignore) {

            }
        }
        // Nothing was shown and no load is in flight, so a new pass starts at index 0: directly
        // without a handler, otherwise by posting a ShowRetryTask.
        if (!showed && !config.loading) {
            if (config.handler == null) {
                retryIndex = 0;
                loadNextNetwork();
            } else {
                config.handler.post(new ShowRetryTask(this));
            }
        }
        return showed;
    }

    public final Context getContext() {
        return config != null ? config.getContext() : null;
    }

    public final void loadDfp() {
        NativeAdHolder dfp = config.dfp;
        if (dfp != null) {
            try {
                config.loading = true;
                dfp.setTimeout(AdKeys.requestTimeout);
                config.dfp.loadAd(AdUtils.buildPublisherAdRequest(getContext()));
                logStatus(AdNetwork.DFP);
            } catch (Throwable e) {
                errorListener.onAdFailed(AdNetwork.DFP, e.getMessage());
            }
        }
    }

    public final void loadFan() {
        NativeAdHolder fan = config.fan;
        if (fan != null) {
            try {
                config.loading = true;
                fan.setTimeout(AdKeys.requestTimeout);
                config.fan.loadWithCacheFlags(CacheFlag.ALL);
                logStatus(AdNetwork.FAN);
            } catch (Throwable e) {
                errorListener.onAdFailed(AdNetwork.FAN, e.getMessage());
            }
        }
    }

    /**
     * A throwable from any readiness check leaves the result false.
     */
    public boolean isAnyAdReady() {
        boolean ready = false;
        try {
            ready = ((config.admob != null && config.admob.isLoaded())
                    || (config.fan != null && config.fan.isLoaded())
                    || (config.dfp != null && config.dfp.isLoaded())
                    || (madAd != null && madAd.isReady()));
        } catch (Throwable ignore) {

        }
        return ready;
    }

    public boolean isFanReady() {
        boolean ready = false;
        try {
            ready = config.fan != null && config.fan.isLoaded();
        } catch (Throwable ignore) {

        }
        return ready;
    }

    public final void loadMad() {
        if (madAd != null) {
            try {
                config.loading = true;
                madAd.load();
                logStatus(AdNetwork.MAD);
            } catch (Throwable e) {
                errorListener.onAdFailed(AdNetwork.MAD, e.getMessage());
            }
        }
    }

    public boolean isConfigured() {
        return config != null;
    }

    /**
     * Example: with priority [FAN, ADM] and index 0, FAN is chosen and the index becomes 1; if FAN
     * fails, the listener sees 1 < total and calls this again, ADM is chosen and the index becomes
     * 2; another failure sees 2 < 2 as false and resets the index. A null, NONE or DEFAULT entry
     * ends the pass through onPriorityExhausted.
     */
    public void loadNextNetwork() {
        AdNetwork network = priorities != null ? priorities.get(retryIndex, true) : AdNetwork.DEFAULT;
        if (network != null &&
                AdNetwork.NONE != network &&
                AdNetwork.DEFAULT != network) {
            // While a load is in flight this only logs; the index is not advanced.
            if (!config.loading) {
                // Advanced before the attempt so that a failure reported from inside this switch
                // makes the next call try the following network.
                retryIndex++;
                switch (network) {
                    case ADM:
                        // With an invalid id, nothing loads and no failure is reported for this
                        // network.
                        if (AdsInitializer.hasValidId(AdConstants.admobInterstitialId)) {
                            try {
                                if (config.admob == null) {
                                    config.admob = new AdmobInterstitial(getContext());
                                    config.admob.setUnitId(AdConstants.admobInterstitialId);
                                    config.admob.setAdListener(admobListener);
                                }
                                // Throttling is checked after the ad object exists and is reported
                                // as a failure, so the retry chain moves on as for any error.
                                if (!config.canLoad(AdNetwork.ADM)) {
                                    reportTooFrequent(AdNetwork.ADM);
                                    break;
                                }
                                // Loads when the ad is idle and not loaded, or when shouldReload
                                // asks to refresh; otherwise only logs.
                                if ((!config.admob.isLoading() && !config.admob.isLoaded()) || config.shouldReload()) {
                                    loadAdm();
                                } else {
                                    logStatus(AdNetwork.ADM);
                                }
                            } catch (Throwable e) {
                                errorListener.onAdFailed(AdNetwork.ADM, e.getMessage());
                            }
                        }
                        break;
                    case FAN:
                        if (AdsInitializer.hasValidId(AdConstants.fbInterstitialId)) {
                            try {
                                if (config.fan == null) {
                                    config.fan = new FanInterstitial(getContext(), AdConstants.fbInterstitialId);
                                    config.fan.setFanListener(fanListener);
                                }
                                // An expired ad always reloads, and so does one that is neither
                                // requesting nor loaded; a loaded, unexpired ad reloads only if
                                // shouldReload says so.
                                boolean shouldLoad = config.fan.isExpired() || ((!config.fan.requesting)
                                        && (!config.fan.isLoaded()));
                                if (!shouldLoad && config.fan.isLoaded()) {
                                    shouldLoad = config.shouldReload();
                                }
                                if (!config.canLoad(AdNetwork.FAN)) {
                                    reportTooFrequent(AdNetwork.FAN);
                                    break;
                                }
                                if (shouldLoad) {
                                    loadFan();
                                } else {
                                    logStatus(AdNetwork.FAN);
                                }
                            } catch (Throwable e) {
                                errorListener.onAdFailed(AdNetwork.FAN, e.getMessage());
                            }
                        }
                        break;
                    case DFP:
                        if (AdsInitializer.hasValidId(AdConstants.pubInterstitialId)) {
                            try {
                                if (config.dfp == null) {
                                    config.dfp = new DfpInterstitial(getContext());
                                    config.dfp.interstitial.setAdUnitId(AdConstants.pubInterstitialId);
                                    config.dfp.setAdListener(dfpListener);
                                }
                                if (!config.canLoad(AdNetwork.DFP)) {
                                    reportTooFrequent(AdNetwork.DFP);
                                    break;
                                }
                                if ((!config.dfp.isLoading() && !config.dfp.isLoaded()) || config.shouldReload()) {
                                    loadDfp();
                                } else {
                                    logStatus(AdNetwork.DFP);
                                }
                            } catch (Throwable e) {
                                errorListener.onAdFailed(AdNetwork.DFP, e.getMessage());
                            }
                        }
                        break;
                    // Unlike the other networks, MAD has no id check and no shouldReload refresh.
                    case MAD:
                        try {
                            if (madAd == null) {
                                madAd = new AdSession(getContext());
                                madAd.listener = madListener;
                            }
                            if (!config.canLoad(AdNetwork.MAD)) {
                                reportTooFrequent(AdNetwork.MAD);
                                break;
                            }
                            if (!madAd.fetching && !madAd.isReady()) {
                                loadMad();
                            } else {
                                logStatus(AdNetwork.MAD);
                            }
                        } catch (Throwable e) {
                            errorListener.onAdFailed(AdNetwork.MAD, e.getMessage());
                        }
                        break;
                    case NONE:
                    default:
                        config.onPriorityExhausted();
                        break;
                }
            } else Logger.log(InterstitialManager.class.getSimpleName() + ": Wait a moment beacause an interstitials is loading.");
        } else config.onPriorityExhausted();
    }

    /**
     * Same flow as showInterstitial, but only networks that AdRenderer.contains finds in list may
     * be shown.
     */
    public boolean showFromList(List<AdNetwork> list) {
        AdNetwork network;
        boolean showed = false;
        int count = priorities != null ? priorities.getCount(true) : 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                network = priorities.get(i, true);
                if (network != null &&
                        AdNetwork.NONE != network &&
                        AdNetwork.DEFAULT != network && AdRenderer.contains(list, network)) {
                    try {
                        if (AdNetwork.FAN == network && config.fan != null && config.fan.isLoaded()) {
                            config.fan.showAd();
                            showed = true;
                            break;
                        } else if (AdNetwork.ADM == network && config.admob != null && config.admob.isLoaded()) {
                            config.admob.interstitial.show();
                            showed = true;
                            break;
                        } else if (AdNetwork.DFP == network && config.dfp != null && config.dfp.isLoaded()) {
                            config.dfp.interstitial.show();
                            showed = true;
                            break;
                        } else if (AdNetwork.MAD == network && madAd != null && madAd.isReady()) {
                            madAd.show();
                            showed = true;
                            break;
                        }
                    } catch (Throwable ignore) {

                    }
                }
            }
        }
        if (!showed) {
            try {
                if (config.fan != null && config.fan.isLoaded() && AdRenderer.contains(list, AdNetwork.FAN)) {
                    config.fan.showAd();
                    showed = true;
                } else if (config.admob != null && config.admob.isLoaded() && AdRenderer.contains(list, AdNetwork.ADM)) {
                    config.admob.interstitial.show();
                    showed = true;
                } else if (config.dfp != null && config.dfp.isLoaded() && AdRenderer.contains(list, AdNetwork.DFP)) {
                    config.dfp.interstitial.show();
                    showed = true;
                }
            } catch (Throwable ignore) {

            }
        }
        if (!showed && !config.loading) {
            if (config.handler == null) {
                retryIndex = 0;
                loadNextNetwork();
            } else config.handler.post(new ShowRetryTask(this));
        }
        return showed;
    }

    /**
     * Routed through errorListener so throttling flows down the same retry path as a real load
     * failure.
     */
    public final void reportTooFrequent(AdNetwork network) {
        String error = "Ad was re-loaded too frequently. Try again it after 5s, 30s or bigger";
        errorListener.onAdFailed(network, error);
    }

    /**
     * Right after loadNextNetwork's increment, index is the one-based position of the network just
     * tried; for example FAN first of three logs "[net: FAN, index: 1/3]".
     */
    public final void logStatus(AdNetwork adNet) {
        StringBuilder builder = AdErrorLogger.newBuilderTwo("clever method: Interstitials is loading or loaded", " [net: ").append(adNet.name())
                .append(", index: ").append(retryIndex).append("/");
        Logger.log(builder.append(priorities != null ? (Object) Integer.valueOf(priorities.getCount(true)) : "").append("]").toString());
    }

    /**
     * Receives load results; switcher comes from BaseListener, built from the AdSwitcher given to
     * the constructor.
     */
    class InterstitialListener extends AdSwitcher.BaseListener {

        public InterstitialListener(AdSwitcher config) {
            super(config);
        }

        /**
         * Clears showRequested and loading so a later load can start; the tracker hears of the
         * failure only when a network connection is available.
         */
        @Override
        public void onAdFailed(AdNetwork network, String error) {
            Logger.error(network.name() + ", Interstitials failed: " + error);
            if (switcher != null) {
                switcher.showRequested = false;
                switcher.loading = false;
            }
            if (switcher != null && switcher.tracker != null && NetworkUtils.isNetworkAvailable(switcher.getContext()))
                switcher.tracker.onFailed(network.name());
            // Retries while untried entries remain, posting a LoadNextTask when a handler exists
            // and calling loadNextNetwork directly otherwise.
            if (priorities != null && retryIndex < priorities.getTotal()) {
                if (config != null && config.handler != null) {
                    config.handler.post(new LoadNextTask(this));
                } else {
                    loadNextNetwork();
                }
            } else {
                // The list is used up, so the next pass starts again from the top.
                retryIndex = 0;
                AdSwitcher config = switcher;
            }
        }

        @Override
        public void onAdClosed(AdNetwork network) {
            retryIndex = 0;
            Logger.log(network.name() + ", Interstitials closed");
            if (switcher != null) {
                switcher.loading = false;
                if (switcher.closeListener != null) {
                    try {
                        switcher.closeListener.onClosed();
                        switcher.closeListener = null;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onAdLoaded(AdNetwork network) {
            // Resetting means the next load pass starts again at the highest-priority network.
            retryIndex = 0;
            Logger.log(network.name() + ", Interstitials loaded");
            onLoadComplete();
            if (switcher != null && switcher.tracker != null && NetworkUtils.isNetworkAvailable(switcher.getContext()))
                switcher.tracker.onLoaded(network.name());
            AdSwitcher config = switcher;
        }
    }
}
