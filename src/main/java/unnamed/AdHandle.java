package unnamed;

/**
 * Events of a house (MAD) interstitial.
 */
public abstract class AdHandle {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdFailed(String message) {
    }

    /** The interstitial screen was closed. */
    public void close() {
        onAdClosed();
    }
}
