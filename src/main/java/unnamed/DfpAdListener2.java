package unnamed;

import com.google.android.gms.ads.AdListener;

public class DfpAdListener2 extends AdListener {
    public final DfpAdOwner owner;

    public DfpAdListener2(DfpAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.adEvents.onAdClosed(AdNetwork.DFP);
        owner.handleAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        final FailedToLoadRunnable r = new FailedToLoadRunnable(
                DfpAdListener2.this, error);
        owner.handler.post(r);
    }

    @Override
    public void onAdLeftApplication() {
        owner.adEvents.onAdLeftApplication(AdNetwork.DFP);
    }

    @Override
    public void onAdOpened() {
        owner.adEvents.onAdOpened(AdNetwork.DFP);
    }

    @Override
    public void onAdLoaded() {
        owner.adEvents.onAdLoaded(AdNetwork.DFP);
    }
}
