package unnamed;

import android.view.ViewGroup;

/**
 * Events of an inline ad loaded into a container.
 */
public abstract class AdCallback2 {

    public void onAdLoaded(ViewGroup container, Object ad) {
    }

    public void onAdFailed(ViewGroup container, String error) {
    }

    public void onAdClicked(ViewGroup container) {
    }
}
