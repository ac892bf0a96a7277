/*
 * Forwards Audience Network interstitial callbacks to the owning manager's eventListener, tagged
 * as FAN. Errors are posted to the manager's handler as an InterstitialErrorTask.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final BaseInterstitialManager host;

    public FacebookInterstitialListener(BaseInterstitialManager owner) {
        this.host = owner;
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.host.eventListener.onClicked(AdNetwork.FAN);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.host.eventListener.onLoaded(AdNetwork.FAN);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Error handling is deferred through the manager's handler instead of running inside this
        // callback.
        this.host.handler.post(new InterstitialErrorTask(host, adError));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.host.eventListener.onClosed(AdNetwork.FAN);
        // Closing chains into another FAN interstitial only when the manager's showNextOnDismiss
        // flag is set.
        if (host.showNextOnDismiss)
            host.showFanInterstitial();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.host.eventListener.onShown(AdNetwork.FAN);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
