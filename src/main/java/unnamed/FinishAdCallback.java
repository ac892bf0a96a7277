/*
 * Ad callback that closes the ad by finishing the AdActivity it was created with.
 */
package unnamed;

import com.android.appsupport.internal.ads.activity.AdActivity;

public class FinishAdCallback extends AdCallback {

    public final AdActivity activity;

    public FinishAdCallback(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void closeAd() {
        activity.finish();
    }
}
