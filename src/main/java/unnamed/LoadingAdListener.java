/*
 * Forwards interstitial ad events to the owner's adListener when one is set. A load success or
 * failure first sets the owner's success flag, then passes notifyResult an action built from this
 * listener, plus the error code on failure. Closing the ad clears the owner's result callback
 * before the close is forwarded.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class LoadingAdListener extends AdListener {
    public final AdmobInterstitial owner;

    public LoadingAdListener(AdmobInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        if (owner.adListener != null) {
            owner.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        owner.setResultCallback((NativeAdHolder.ResultCallback) null);
        if (owner.adListener != null) {
            owner.adListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        AdFailedAction action = new AdFailedAction(this, i);
        // The flag is set before the action is handed over, so anything that runs the action sees
        // the updated flag.
        this.owner.setSuccessful(false);
        this.owner.notifyResult(action);
    }

    @Override
    public void onAdImpression() {
        if (this.owner.adListener != null) {
            this.owner.adListener.onAdImpression();
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (this.owner.adListener != null) {
            this.owner.adListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded() {
        AdLoadedAction action = new AdLoadedAction(this);
        this.owner.setSuccessful(true);
        this.owner.notifyResult(action);
    }

    @Override
    public void onAdOpened() {
        if (this.owner.adListener != null) {
            this.owner.adListener.onAdOpened();
        }
    }
}
