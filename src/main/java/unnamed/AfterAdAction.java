package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;

/**
 * Back on the main screen after its interstitial: the app closes once the ad is gone.
 */
public class AfterAdAction extends AdCallback {
    public final MainActivity activity;

    public AfterAdAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeAd() {
        // Runs when the interstitial is closed, so the app leaves only after the ad is gone.
        activity.finish();
    }
}
