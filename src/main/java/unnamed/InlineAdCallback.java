package unnamed;

import android.view.ViewGroup;

/**
 * Events of an inline ad loaded into a container.
 */
public abstract class InlineAdCallback {

    /**
     * Every event does nothing here, so subclasses override only the ones they need.
     */
    public void onAdLoaded(ViewGroup container, Object ad) {
    }

    public void onAdFailed(ViewGroup container, String error) {
    }

    public void onAdClicked(ViewGroup container) {
    }
}
