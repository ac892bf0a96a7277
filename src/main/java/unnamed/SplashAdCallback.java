package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SplashActivity;

/**
 * The main screen follows the splash ad, whether it was closed or could not be shown.
 */
public class SplashAdCallback extends AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeAd() {
        // Goes through SplashActivity's static accessor, passing this activity.
        SplashActivity.accessStartMainActivity(activity);
    }
}
