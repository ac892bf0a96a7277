/*
 * Forwards each callback of a MAD ad to the owning InterstitialManager's errorListener, tagged
 * AdNetwork.MAD, and may reload after a close.
 */
package unnamed;

public class MadAdListener extends AdHandle {

    public final InterstitialManager owner;

    public MadAdListener(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        owner.errorListener.onLoaded(AdNetwork.MAD);
    }

    @Override
    public void onAdClosed() {
        owner.errorListener.onClosed(AdNetwork.MAD);
        // Reloads when no config is set or its useFallback flag is true; otherwise the closed ad
        // is not replaced.
        if ((owner.config == null) || owner.config.useFallback) {
            owner.loadMad();
        }
    }

    @Override
    public void onAdShown() {
        owner.errorListener.onShown(AdNetwork.MAD);
    }

    @Override
    public void onAdClicked() {
        owner.errorListener.onClicked(AdNetwork.MAD);
    }

    @Override
    public void onAdFailed(String message) {
        owner.errorListener.onFailed(AdNetwork.MAD, message);
    }
}
