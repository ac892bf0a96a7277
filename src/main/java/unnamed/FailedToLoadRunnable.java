/*
 * Handles a failed interstitial load on the owning listener's manager: it clears the loading flag,
 * retries the load once, and on a second failure reports the message for the error code.
 */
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
        BaseInterstitialManager manager = this.owner.owner;
        manager.loading = false;
        // Retries once before reporting the failure.
        if (!manager.retried) {
            // Set before retrying so the next failure is reported instead of retried again.
            manager.retried = true;
            manager.showDfpInterstitial();
        } else {
            manager.eventListener.onAdFailed(AdNetwork.DFP, AdUtils.errorCodeMessage(code));
        }
    }
}
