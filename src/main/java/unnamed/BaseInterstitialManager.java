/*
 * Loads and shows interstitial ads from three networks (ADM, FAN and DFP), each wrapped in a
 * holder kept on the base manager and built the first time it is needed. A public entry point
 * picks a first network from the configured interstitial mode. Each load method checks for a valid
 * id, builds its holder once and checks that the network is enabled, then either reports an ad
 * already loading or loaded or starts a new request. ADM and FAN fall back to each other one step
 * deep, and DFP falls back to FAN. The show methods try loaded holders in FAN, ADM, DFP order and
 * start a new load when nothing is shown and no request is running.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * One listener per network is created here and handed to that network's holder when the holder is
 * built, so every holder built by this manager reports through the same object.
 */
public class BaseInterstitialManager extends BaseManager {
    public AdListener admobListener;
    public InterstitialAdListener fanListener;
    public AdListener dfpListener;

    public BaseInterstitialManager(Context context) {
        super(context);
        this.admobListener = new AdmobListener(this);
        this.fanListener = new FanInterstitialListener(this);
        this.dfpListener = new DfpInterstitialListener(this);
    }

    /**
     * loadOtherIfDisabled controls the fallback: loadAdmobInterstitial(true) with no valid ADM id
     * calls loadFanInterstitial(false), and because that call passes false, FAN cannot bounce back
     * to ADM, so a chain never goes past two networks.
     */
    public final void loadAdmobInterstitial(boolean loadOtherIfDisabled) {
        if (!AdsInitializer.hasValidId(AdConstants.admobInterstitialId)) {
            if (loadOtherIfDisabled)
                loadFanInterstitial(false);
            return;
        }

        try {
            // The holder is built before the enabled check, so it exists even while ADM is
            // disabled; the SDK gets the holder's forwardingListener, and admobListener is stored
            // on the holder.
            if (admobInterstitial == null) {
                admobInterstitial = new AdmobInterstitial(getContext());
                admobInterstitial.interstitial.setAdUnitId(AdConstants.admobInterstitialId);
                admobInterstitial.adListener = admobListener;
                admobInterstitial.interstitial.setAdListener(admobInterstitial.forwardingListener);
            }

            if (!isEnabled(AdNetwork.ADM)) {
                if (loadOtherIfDisabled)
                    loadFanInterstitial(false);
                return;
            }

            // A request already in flight, or a loaded ad that the manager's isExpired() does not
            // flag, is reported as it is; any other state makes a new request.
            if ((admobInterstitial.interstitial.isLoading() || admobInterstitial.isLoaded()) && !isExpired()) {
                reportLoaded(AdNetwork.ADM);
            } else {
                showAdmobInterstitial();
            }
        } catch (Throwable th) {
            if (loadOtherIfDisabled)
                loadFanInterstitial(false);
        }
    }

    /**
     * Despite its name, this issues the ADM load request, and it does nothing until
     * loadAdmobInterstitial has built the holder. loading is set before the request, so
     * showInterstitialOrLoad will not start a second chain; a throw goes to eventListener.onFailed
     * with its message.
     */
    public final void showAdmobInterstitial() {
        if (admobInterstitial == null) {
            return;
        }
        try {
            loading = true;
            admobInterstitial.setTimeout(AdKeys.requestTimeout);
            admobInterstitial.loadAd(AdUtils.buildAdRequest(getContext()));
            reportLoaded(AdNetwork.ADM);
        } catch (Throwable th) {
            eventListener.onFailed(AdNetwork.ADM, th.getMessage());
        }
    }

    /**
     * Every failure path here (no valid id, disabled network or a throw) goes to
     * loadFanInterstitial(false), which never falls back further.
     */
    public final void loadDfpInterstitial() {
        if (!AdsInitializer.hasValidId(AdConstants.pubInterstitialId)) {
            loadFanInterstitial(false);
            return;
        }

        try {
            if (dfpInterstitial == null) {
                dfpInterstitial = new DfpInterstitial(getContext());
                dfpInterstitial.interstitial.setAdUnitId(AdConstants.pubInterstitialId);
                dfpInterstitial.setAdListener(dfpListener);
            }

            if (!isEnabled(AdNetwork.DFP)) {
                loadFanInterstitial(false);
                return;
            }

            if ((dfpInterstitial.isLoading() || dfpInterstitial.isLoaded()) && !isExpired()) {
                reportLoaded(AdNetwork.DFP);
            } else {
                showDfpInterstitial();
            }
        } catch (Throwable th) {
            loadFanInterstitial(false);
        }
    }

    public final void showDfpInterstitial() {
        if (dfpInterstitial == null) {
            return;
        }

        try {
            loading = true;
            dfpInterstitial.setTimeout(AdKeys.requestTimeout);
            dfpInterstitial.loadAd(AdUtils.buildPublisherAdRequest(getContext()));
            reportLoaded(AdNetwork.DFP);
        } catch (Throwable th) {
            eventListener.onFailed(AdNetwork.DFP, th.getMessage());
        }
    }

    /**
     * Follows loadAdmobInterstitial, with FAN tried first and ADM as the one-step fallback.
     */
    public final void loadFanInterstitial(boolean loadOtherIfDisabled) {
        if (!AdsInitializer.hasValidId(AdConstants.fbInterstitialId)) {
            if (loadOtherIfDisabled)
                loadAdmobInterstitial(false);
            return;
        }

        try {
            if (fanInterstitial == null) {
                fanInterstitial = new FanInterstitial(getContext(), AdConstants.fbInterstitialId);
                fanInterstitial.setFanListener(fanListener);
            }

            // A new load starts when the SDK dropped the ad, when it is neither loading nor loaded,
            // or when a loaded ad has expired.
            boolean startLoading = fanInterstitial.isExpired()
                    || !(fanInterstitial.requesting
                            || fanInterstitial.isLoaded())
                    || (fanInterstitial.isLoaded()
                    && isExpired());

            // startLoading is computed before the enabled check but only used after it; a holder
            // that is loaded and not expired on either check leads to reportLoaded instead of a
            // new request.
            if (!isEnabled(AdNetwork.FAN)) {
                if (loadOtherIfDisabled)
                    loadAdmobInterstitial(false);
                return;
            }

            if (startLoading) {
                showFanInterstitial();
            } else {
                reportLoaded(AdNetwork.FAN);
            }
        } catch (Throwable th) {
            if (loadOtherIfDisabled)
                loadAdmobInterstitial(false);
        }
    }

    public final void showFanInterstitial() {
        if (fanInterstitial == null) {
            return;
        }

        try {
            loading = true;
            fanInterstitial.setTimeout(AdKeys.requestTimeout);
            fanInterstitial.loadWithCacheFlags(CacheFlag.ALL);
            reportLoaded(AdNetwork.FAN);
        } catch (Throwable th) {
            eventListener.onFailed(AdNetwork.FAN, th.getMessage());
        }
    }

    @Override
    public void showInterstitialOrLoad() {
        // While loading is true nothing is requested, and only a log line is written.
        if (!loading) {
            AdNetwork network = AdNetwork.FAN;
            // FAN goes first only when the interstitial mode names it; any other mode starts
            // with ADM.
            if (network.name().equalsIgnoreCase(AdConstants.interstitialMode)) {
                loadFanInterstitial(true);
            } else {
                loadAdmobInterstitial(true);
            }
        } else {
            Logger.log(BaseInterstitialManager.class.getSimpleName() + ": Wait a moment beacause an interstitials is loading.");
        }
    }

    /**
     * The first loaded ad among the allowed providers is shown, checked in FAN, ADM, DFP order.
     * For example, with providers [ADM, DFP] and both loaded, ADM is shown.
     */
    @Override
    public boolean showInterstitialFrom(AdCallback callback, List<AdNetwork> providers) {
        boolean show;
        try {
            if (fanInterstitial != null && fanInterstitial.isLoaded() && AdRenderer.contains(providers, AdNetwork.FAN)) {
                fanInterstitial.showAd();
                show = true;
            } else if (admobInterstitial != null && admobInterstitial.isLoaded() && AdRenderer.contains(providers, AdNetwork.ADM)) {
                admobInterstitial.interstitial.show();
                show = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded() && AdRenderer.contains(providers, AdNetwork.DFP)) {
                dfpInterstitial.interstitial.show();
                show = true;
            } else {
                show = false;
                if (callback != null) {
                    callback.onFailed();
                }

            }
        } catch (Throwable th) {
            show = false;
            if (callback != null) {
                callback.onFailed();
            }
        }
        // When nothing is shown and no request is running, a new load chain starts, but the method
        // still returns false.
        if (show || loading) {
            return show;
        }
        showInterstitialOrLoad();
        return false;
    }

    /**
     * Works like showInterstitialFrom with every provider allowed.
     */
    @Override
    public boolean showInterstitial(AdCallback callback) {
        boolean show;
        try {
            if (fanInterstitial != null && fanInterstitial.isLoaded()) {
                fanInterstitial.showAd();
                show = true;
            } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.interstitial.show();
                show = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded()) {
                dfpInterstitial.interstitial.show();
                show = true;
            } else {
                show = false;
                if (callback != null) {
                    callback.onFailed();
                }
            }
        } catch (Throwable th) {
            show = false;
            if (callback != null) {
                callback.onFailed();
            }
        }

        if (show || loading) {
            return show;
        }
        showInterstitialOrLoad();
        return false;
    }
}
