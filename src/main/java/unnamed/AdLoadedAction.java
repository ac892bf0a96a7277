/*
 * Runs for a LoadingAdListener's holder and tells that holder's adListener the ad loaded, cached
 * or not.
 */
package unnamed;

/**
 * Tells the interstitial's listener that its ad loaded.
 */
public class AdLoadedAction extends NativeAdHolder.ResultCallback<Void> {
    public final LoadingAdListener owner;

    public AdLoadedAction(LoadingAdListener owner) {
        // owner.owner is the enclosing instance the inner ResultCallback needs; a load carries no
        // value, hence null.
        owner.owner.super(null);
        this.owner = owner;
    }

    @Override
    public void onResult(boolean cached) {
        if (owner.owner.adListener != null) {
            owner.owner.adListener.onAdLoaded();
        }
    }
}
