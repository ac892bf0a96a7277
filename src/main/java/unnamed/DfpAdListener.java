/*
 * Relays each Google ads AdListener event to the InterstitialManager's errorListener, tagged with
 * AdNetwork.DFP. A numeric load error is turned into text through AdUtils.errorCodeMessage. After
 * a close, the listener asks the manager to load the next DFP ad.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

// Forwards DFP ad events to the host's listener and reloads after the ad is closed
public class DfpAdListener extends AdListener {
    public final InterstitialManager adHost;

    public DfpAdListener(InterstitialManager adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdLoaded() {
        adHost.errorListener.onAdLoaded(AdNetwork.DFP);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adHost.errorListener.onAdFailedToLoad(AdNetwork.DFP,
                AdUtils.errorCodeMessage(errorCode));
    }

    @Override
    public void onAdOpened() {
        adHost.errorListener.onAdOpened(AdNetwork.DFP);
    }

    @Override
    public void onAdLeftApplication() {
        adHost.errorListener.onAdLeftApplication(AdNetwork.DFP);
    }

    @Override
    public void onAdClosed() {
        adHost.errorListener.onAdClosed(AdNetwork.DFP);
        // A manager with no config reloads as well. A null config or autoReload true calls
        // loadDfp, so only a config with autoReload false stops the reload.
        if (adHost.config == null || adHost.config.autoReload)
            adHost.loadDfp();
    }

    @Override
    public void onAdImpression() {
        adHost.errorListener.onAdImpression(AdNetwork.DFP);
    }
}
