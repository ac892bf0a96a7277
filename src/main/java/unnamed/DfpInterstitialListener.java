/*
 * Forwards DFP interstitial callbacks to the owning manager's event listener, tagged
 * AdNetwork.DFP, and on close shows another DFP interstitial when the owner's showNextOnDismiss is
 * set.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class DfpInterstitialListener extends AdListener {
    public final BaseInterstitialManager owner;

    public DfpInterstitialListener(BaseInterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.eventListener.onAdClosed(AdNetwork.DFP);
        if (owner.showNextOnDismiss)
            owner.showDfpInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The error code is handed to a FailedToLoadRunnable posted on the owner's handler instead
        // of being handled inside the SDK callback.
        final FailedToLoadRunnable r = new FailedToLoadRunnable(
                DfpInterstitialListener.this, error);
        owner.handler.post(r);
    }

    @Override
    public void onAdLeftApplication() {
        owner.eventListener.onAdLeftApplication(AdNetwork.DFP);
    }

    @Override
    public void onAdOpened() {
        owner.eventListener.onAdOpened(AdNetwork.DFP);
    }

    @Override
    public void onAdLoaded() {
        owner.eventListener.onAdLoaded(AdNetwork.DFP);
    }
}
