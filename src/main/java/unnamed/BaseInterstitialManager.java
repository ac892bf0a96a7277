package unnamed;

import android.content.Context;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * Loads and shows interstitials from ADM, DFP and FAN, falling back from one network to another
 * when an id is invalid or a network is disabled.
 */
public class BaseInterstitialManager extends BaseManager {
    public AdListener admobListener;
    public InterstitialAdListener fanListener;
    public AdListener dfpListener;

    public BaseInterstitialManager(Context context) {
        super(context);
        this.admobListener = new AdmobListener(this);
        this.fanListener = new FanListener(this);
        this.dfpListener = new DfpListener(this);
    }

    public final void loadAdmobInterstitial(boolean loadOtherIfDisabled) {
        if (!IdValidator.isValid(AdConfig.admobId)) {
            // The fallback passes false, so ADM and FAN try each other once and never loop.
            if (loadOtherIfDisabled)
                loadFanInterstitial(false);
            return;
        }

        try {
            if (admobInterstitial == null) {
                admobInterstitial = new AdmobInterstitial(getContext());
                admobInterstitial.ad.setAdUnitId(AdConfig.admobId);
                admobInterstitial.listener = admobListener;
                admobInterstitial.ad.setAdListener(admobInterstitial.forwardingListener);
            }

            // The ad is built before the enabled check, so a disabled network still keeps its
            // instance.
            if (!isEnabled(AdProvider.ADM)) {
                if (loadOtherIfDisabled)
                    loadFanInterstitial(false);
                return;
            }

            // A request that is still loading or already loaded and not expired is reported
            // without being sent again.
            if ((admobInterstitial.ad.isLoading() || admobInterstitial.isLoaded()) && !isExpired()) {
                reportLoaded(AdProvider.ADM);
            } else {
                showAdmobInterstitial();
            }
        } catch (Throwable th) {
            if (loadOtherIfDisabled)
                loadFanInterstitial(false);
        }
    }

    public final void showAdmobInterstitial() {
        if (admobInterstitial == null) {
            return;
        }
        try {
            loading = true;
            admobInterstitial.setTtl(AdConfig.requestTtl);
            admobInterstitial.loadRequest(AdRequestFactory.createAdmobRequest(getContext()));
            // Reported as soon as the request goes out, before the ad has actually loaded.
            reportLoaded(AdProvider.ADM);
        } catch (Throwable th) {
            errorReporter.report(AdProvider.ADM, th.getMessage());
        }
    }

    /**
     * DFP always falls back to FAN and has no flag, so FAN is tried without falling back further.
     */
    public final void loadDfpInterstitial() {
        if (!IdValidator.isValid(AdConfig.dfpId)) {
            loadFanInterstitial(false);
            return;
        }

        try {
            if (dfpInterstitial == null) {
                dfpInterstitial = new DfpInterstitial(getContext());
                dfpInterstitial.ad.setAdUnitId(AdConfig.dfpId);
                dfpInterstitial.setListener(dfpListener);
            }

            if (!isEnabled(AdProvider.DFP)) {
                loadFanInterstitial(false);
                return;
            }

            if ((dfpInterstitial.isLoading() || dfpInterstitial.isLoaded()) && !isExpired()) {
                reportLoaded(AdProvider.DFP);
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
            dfpInterstitial.setTtl(AdConfig.requestTtl);
            dfpInterstitial.loadRequest(AdRequestFactory.createDfpRequest(getContext()));
            reportLoaded(AdProvider.DFP);
        } catch (Throwable th) {
            errorReporter.report(AdProvider.DFP, th.getMessage());
        }
    }

    public final void loadFanInterstitial(boolean loadOtherIfDisabled) {
        if (!IdValidator.isValid(AdConfig.fanId)) {
            if (loadOtherIfDisabled)
                loadAdmobInterstitial(false);
            return;
        }

        try {
            if (fanInterstitial == null) {
                fanInterstitial = new FanInterstitial(getContext(), AdConfig.fanId);
                fanInterstitial.setListener(fanListener);
            }

            // A new load starts while the ad is showing, when it is neither loading nor loaded, or
            // when a loaded ad has expired.
            boolean startLoading = fanInterstitial.isShowing()
                    || !(fanInterstitial.loading
                            || fanInterstitial.isLoaded())
                    || (fanInterstitial.isLoaded()
                    && isExpired());

            if (!isEnabled(AdProvider.FAN)) {
                if (loadOtherIfDisabled)
                    loadAdmobInterstitial(false);
                return;
            }

            if (startLoading) {
                showFanInterstitial();
            } else {
                reportLoaded(AdProvider.FAN);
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
            fanInterstitial.setTtl(AdConfig.requestTtl);
            fanInterstitial.loadCache(CacheFlag.ALL);
            reportLoaded(AdProvider.FAN);
        } catch (Throwable th) {
            errorReporter.report(AdProvider.FAN, th.getMessage());
        }
    }

    @Override
    public void showInterstitialOrLoad() {
        if (!loading) {
            AdNetwork network = AdNetwork.FAN;
            // FAN goes first only when the configured order lists FAN alone; any other order
            // starts with ADM.
            if (OrderUtils.containsOnly(AdConfig.networkOrder, network.getName())) {
                loadFanInterstitial(true);
            } else {
                loadAdmobInterstitial(true);
            }
        } else {
            Logger.log(BaseInterstitialManager.class.getSimpleName() + ": Wait a moment beacause an interstitials is loading.");
        }
    }

    @Override
    public boolean showInterstitialFrom(AdCallback callback, List<AdProvider> providers) {
        boolean show;
        try {
            // Providers are tried in the order FAN, ADM, DFP, and each must be loaded and in the
            // list.
            if (fanInterstitial != null && fanInterstitial.isLoaded() && ListUtils.contains(providers, AdProvider.FAN)) {
                fanInterstitial.show();
                show = true;
            } else if (admobInterstitial != null && admobInterstitial.isLoaded() && ListUtils.contains(providers, AdProvider.ADM)) {
                admobInterstitial.ad.show();
                show = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded() && ListUtils.contains(providers, AdProvider.DFP)) {
                dfpInterstitial.ad.show();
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
        // A load is triggered only if nothing was shown and no load is already running; the call
        // still returns false.
        if (show || loading) {
            return show;
        }
        showInterstitialOrLoad();
        return false;
    }

    @Override
    public boolean showInterstitial(AdCallback callback) {
        boolean show;
        try {
            // Same priority as showInterstitialFrom, with no filter on providers.
            if (fanInterstitial != null && fanInterstitial.isLoaded()) {
                fanInterstitial.show();
                show = true;
            } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.ad.show();
                show = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded()) {
                dfpInterstitial.ad.show();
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
