/*
 * Runs when the ad-loading dialog finishes. If the result is non-null and the activity still has
 * an ad controller, it shows an interstitial limited to the given networks. Otherwise it fails the
 * ad callback.
 */
package unnamed;

import com.android.appsupport.internal.ads.activity.AdActivity;

import java.util.List;

/**
 * After the "loading ad" dialog: shows the interstitial of one of the networks, or fails the
 * callback.
 */
public class ShowAdForNetworksTask implements AdDialogFragment.AdDialogListener {
    public final AdActivity activity;
    public final AdCallback adCallback;
    public final List<AdNetwork> networks;

    public ShowAdForNetworksTask(AdActivity activity, AdCallback adCallback, List<AdNetwork> networks) {
        this.activity = activity;
        this.adCallback = adCallback;
        this.networks = networks;
    }

    @Override
    public void onResult(Object result) {
        // A null result and a missing controller both fall to the failure branch; if adCallback is
        // also null, nothing is reported.
        if (result != null && activity.adController != null) {
            ((AdControllerImpl) activity.adController).showAdForNetworks(adCallback, networks);
        } else if (adCallback != null) {
            adCallback.onFailed();
        }
    }
}
