package unnamed;

import com.google.android.gms.ads.AdListener;

public class DfpAdListener2 extends AdListener {
    public final BaseInterstitialManager owner;

    public DfpAdListener2(BaseInterstitialManager owner) {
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
        final FailedToLoadRunnable r = new FailedToLoadRunnable(
                DfpAdListener2.this, error);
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
