package unnamed;

import com.facebook.ads.AdError;

/**
 * A FAN interstitial failed to load: the manager may load again, and its listener hears why.
 */
public class InterstitialErrorTask implements Runnable {
    public final BaseInterstitialManager owner;
    public final AdError error;

    public InterstitialErrorTask(BaseInterstitialManager owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Cleared before the listener hears of the failure, so it finds the manager idle.
        owner.loading = false;
        // A null error is passed on as a null message.
        owner.eventListener.onFailed(AdNetwork.FAN, error != null ? error.getErrorMessage() : null);
    }
}
