/*
 * Runs when the ad-loading dialog finishes. With a non-null result and a live controller, it asks
 * the controller to show an ad using the stored int. Otherwise onFailed goes to the ad callback,
 * when one was given.
 */
package unnamed;

import com.android.appsupport.internal.ads.activity.AdActivity;

/**
 * After the "loading ad" dialog: shows the interstitial with the caller's delay, or fails the
 * callback.
 */
public class ShowAdWithFlagTask implements AdDialogFragment.AdDialogListener {
    public final AdActivity activity;
    public final AdCallback adCallback;
    /**
     * Passed unchanged to the controller's showAd.
     */
    public final int priority;

    public ShowAdWithFlagTask(AdActivity activity, AdCallback adCallback, int priority) {
        this.activity = activity;
        this.adCallback = adCallback;
        this.priority = priority;
    }

    @Override
    public void onResult(Object result) {
        if (result != null && activity.adController != null) {
            ((AdControllerImpl) activity.adController).showAd(adCallback, priority);
        } else if (adCallback != null) {
            adCallback.onFailed();
        }
    }
}
