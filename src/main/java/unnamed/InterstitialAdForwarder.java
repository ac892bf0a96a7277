/*
 * Relays the FAN SDK's interstitial callbacks for one FanInterstitial. Display and dismissal go to
 * the owner's optional adListener; errors, loads, clicks and impressions go to owner.listener.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdForwarder implements InterstitialAdListener {
    public final FanInterstitial owner;

    public InterstitialAdForwarder(FanInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdListener adListener = owner.adListener;
        if (adListener != null) {
            ((InterstitialAdListener) adListener).onInterstitialDisplayed(ad);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The owner's state is reset before the outside listener hears of the dismissal.
        FanInterstitial.resetState(owner);
        AdListener adListener = owner.adListener;
        if (adListener != null) {
            ((InterstitialAdListener) adListener).onInterstitialDismissed(ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // owner.listener is used without a null check, so it must be set before the SDK can call
        // back.
        owner.listener.onError(ad, adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.listener.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.listener.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.listener.onLoggingImpression(ad);
    }
}
