/*
 * Runs when the ad-loading dialog finishes. It shows the controller's current ad instance through
 * AdSwitcher with the flag set to true, or fails the ad callback.
 */
package unnamed;

import com.android.appsupport.internal.ads.activity.AdActivity;

/**
 * After the "loading ad" dialog: shows the interstitial, or fails the callback.
 */
public class ShowAdTask implements AdDialogFragment.AdDialogListener {
    public final AdActivity activity;
    public final AdCallback adCallback;

    public ShowAdTask(AdActivity activity, AdCallback adCallback) {
        this.activity = activity;
        this.adCallback = adCallback;
    }

    @Override
    public void onResult(Object result) {
        // Both a missing controller and a controller without an ad instance give null here, which
        // leads to onFailed.
        AdInstance adInstance = activity.adController != null ? ((AdControllerImpl) activity.adController).adInstance : null;
        if (result != null && adInstance != null) {
            ((AdSwitcher) adInstance).showAd(adCallback, true);
        } else if (adCallback != null) {
            adCallback.onFailed();
        }
    }
}
