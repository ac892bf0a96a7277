package unnamed;

public class FailedToLoadRunnable implements Runnable {

    public final DfpInterstitialListener owner;
    public final int code;

    public FailedToLoadRunnable(DfpInterstitialListener owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        BaseInterstitialManager owner = this.owner.owner;
        owner.loading = false;
        // Retries once before reporting the failure.
        if (!owner.retried) {
            owner.retried = true;
            owner.showDfpInterstitial();
        } else {
            owner.eventListener.onAdFailed(AdNetwork.DFP, AdUtils.errorCodeMessage(code));
        }
    }
}
