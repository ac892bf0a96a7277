/*
 * Wraps a PublisherInterstitialAd as a NativeAdHolder, with the listener, requests and load state
 * passed straight to the SDK object. Unlike AdmobInterstitial, it has no unit-id setter here.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class DfpInterstitial extends NativeAdHolder {
    public final PublisherInterstitialAd interstitial;

    public DfpInterstitial(Context context) {
        interstitial = new PublisherInterstitialAd(context);
    }

    public void setAdListener(AdListener adListener) {
        interstitial.setAdListener(adListener);
    }

    public void loadAd(PublisherAdRequest request) {
        interstitial.loadAd(request);
    }

    /**
     * Load state comes from the SDK, not the inherited successful flag.
     */
    @Override
    public boolean isLoading() {
        return interstitial.isLoading();
    }

    @Override
    public boolean isLoaded() {
        return interstitial.isLoaded();
    }
}
