package unnamed;

/**
 * Tells the interstitial's listener that its ad failed, with the SDK's error code.
 */
public class AdFailedAction extends NativeAdHolder.ResultCallback<Integer> {
    public final LoadingAdListener owner;

    public AdFailedAction(LoadingAdListener owner, int errorCode) {
        // ResultCallback is an inner class of NativeAdHolder, so its enclosing instance is given
        // as owner.owner.
        owner.owner.super(errorCode);
        this.owner = owner;
    }

    @Override
    public void onResult(boolean cached) {
        // Only a fresh result is reported; a cached one is dropped. The loaded action reports
        // both.
        if (owner.owner.adListener != null && !cached) {
            owner.owner.adListener.onAdFailedToLoad(value);
        }
    }
}
