/*
 * Wraps an AdMob InterstitialAd so it can be held as a NativeAdHolder. The unit id, the listener,
 * requests and the load state all go straight through to the SDK object. forwardingListener is a
 * LoadingAdListener built around this holder.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial extends NativeAdHolder {
    public final InterstitialAd interstitial;
    /** Hears the events that forwardingListener passes on. */
    public AdListener adListener;
    /**
     * Created once per holder, with a reference back to this instance.
     */
    public final AdListener forwardingListener = new LoadingAdListener(this);

    public AdmobInterstitial(Context context) {
        interstitial = new InterstitialAd(context);
    }

    public void setUnitId(String unitId) {
        interstitial.setAdUnitId(unitId);
    }

    /**
     * The listener goes to the SDK interstitial itself, and the adListener field is left as it is.
     */
    public void setAdListener(AdListener adListener) {
        interstitial.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        interstitial.loadAd(request);
    }

    @Override
    public boolean isLoading() {
        return interstitial.isLoading();
    }

    @Override
    public boolean isLoaded() {
        return interstitial.isLoaded();
    }
}
