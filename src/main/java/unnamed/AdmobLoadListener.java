/*
 * Relays AdMob interstitial events to the InterstitialManager's errorListener under ADM. Unlike
 * AdmobListener, it leaves the manager's state alone on failure and has no onAdLeftApplication
 * relay.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

// Forwards AdMob interstitial events to the host's listener and reloads after the ad is closed
public class AdmobLoadListener extends AdListener {
    public final InterstitialManager adHost;

    public AdmobLoadListener(InterstitialManager adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdLoaded() {
        adHost.errorListener.onAdLoaded(AdNetwork.ADM);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adHost.errorListener.onAdFailedToLoad(AdNetwork.ADM, AdUtils.errorCodeMessage(errorCode));
    }

    @Override
    public void onAdOpened() {
        adHost.errorListener.onAdOpened(AdNetwork.ADM);
    }

    @Override
    public void onAdClosed() {
        adHost.errorListener.onAdClosed(AdNetwork.ADM);
        // A null config counts as autoReload on, so a manager that has no config yet still loads
        // again after a close.
        if (adHost.config == null || adHost.config.autoReload)
            adHost.loadAdm();
    }
}
