/*
 * Turns FAN interstitial callbacks into calls on the manager's shared error listener, tagging each
 * one with the FAN network. Load success and load failure both clear the FanInterstitial's
 * requesting flag before the listener is told. A dismissal can start the next load through the
 * manager.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Forwards FAN interstitial events to the host's listener and reloads after the ad is dismissed
public class FanLoadListener implements InterstitialAdListener {
    public final InterstitialManager adHost;

    public FanLoadListener(InterstitialManager adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The flag is cleared before notifying, so a listener that reacts by loading again does
        // not find a request still marked in flight.
        FanInterstitial.resetState(adHost.config.fan);
        adHost.errorListener.onLoaded(AdNetwork.FAN);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        FanInterstitial.resetState(adHost.config.fan);
        // A null error is reported with a null message.
        adHost.errorListener.onFailed(AdNetwork.FAN, adError != null ? adError.getErrorMessage() : null);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        adHost.errorListener.onShown(AdNetwork.FAN);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adHost.errorListener.onClosed(AdNetwork.FAN);
        // A missing config counts as auto-reload on: loadFan runs whenever config is null or
        // autoReload is true.
        if (adHost.config == null || adHost.config.autoReload)
            adHost.loadFan();
    }

    @Override
    public void onAdClicked(Ad ad) {
        adHost.errorListener.onClicked(AdNetwork.FAN);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
