/*
 * Passes load, failure and close events from any network to the manager's listener, naming the
 * network. Shown and clicked events go only to the debug log.
 */
package unnamed;

/**
 * Hands the interstitial events of every network to the manager's listener.
 */
public class InterstitialErrorHandler extends AdSwitcher.ErrorListener {
    public final InterstitialManager owner;

    public InterstitialErrorHandler(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(AdNetwork network) {
        owner.listener.onAdLoaded(network);
    }

    @Override
    public void onFailed(AdNetwork network, String error) {
        owner.listener.onAdFailed(network, error);
    }

    @Override
    public void onClosed(AdNetwork network) {
        owner.listener.onAdClosed(network);
    }

    @Override
    public void onShown(AdNetwork network) {
        // The log line reads, for example, "FAN, Interstitials shown".
        Logger.log(network.name() + ", Interstitials shown");
    }

    @Override
    public void onClicked(AdNetwork network) {
        Logger.log(network.name() + ", Interstitials clicked");
    }
}
