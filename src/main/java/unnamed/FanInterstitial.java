/*
 * Holds one FAN interstitial for a placement and tracks whether a load request is in flight. The
 * SDK reports to an InterstitialAdForwarder built around this holder. Callers set a listener,
 * start a load with cache flags, and check isLoaded or isExpired before calling showAd.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.EnumSet;

public class FanInterstitial extends NativeAdHolder {
    public final InterstitialAd interstitial;
    /** Load events. */
    public InterstitialAdListener listener;
    /** Display events. */
    public AdListener adListener;
    /**
     * Set by loadWithCacheFlags and cleared by resetState, which FanLoadListener calls on each
     * load result. It stays true from the request until that result arrives.
     */
    public boolean requesting;

    public FanInterstitial(Context context, String placementId) {
        interstitial = new InterstitialAd(context, placementId);
        // The SDK sends its events to the forwarder built here, not straight to the listener
        // fields below.
        interstitial.setAdListener(new InterstitialAdForwarder(this));
    }

    /**
     * Static helper that clears requesting when a load has finished, whether it succeeded or
     * failed.
     */
    public static void resetState(FanInterstitial fanInterstitial) {
        fanInterstitial.requesting = false;
    }

    public void setFanListener(InterstitialAdListener listener) {
        this.listener = listener;
        // One object fills both roles, because InterstitialAdListener extends AdListener.
        this.adListener = listener;
    }

    public void loadWithCacheFlags(EnumSet<CacheFlag> cacheFlags) {
        requesting = true;
        interstitial.loadAd(cacheFlags);
    }

    public boolean isExpired() {
        return interstitial.isAdInvalidated();
    }

    @Override
    public boolean isLoaded() {
        return interstitial.isAdLoaded();
    }

    public void showAd() {
        interstitial.show();
    }
}
