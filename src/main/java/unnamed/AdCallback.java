package unnamed;

/**
 * Told when the ad the caller waited for is closed, or when no ad could be shown; by default a
 * failure goes on as a close, so the caller's next step runs either way.
 */
public abstract class AdCallback {

    public void closeAd() {
    }

    /**
     * A subclass that overrides onFailed without calling closeAd stops the caller's next step on
     * failure.
     */
    public void onFailed() {
        closeAd();
    }
}
