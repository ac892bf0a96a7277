package unnamed;

import android.view.View;

/**
 * A banner view of Google's networks and its load state.
 */
public class DfpBannerAd extends NativeAdHolder {
    public final View publisherAdView;

    public DfpBannerAd(View bannerView) {
        publisherAdView = bannerView;
    }

    /**
     * Loaded means the last load was recorded as successful in the inherited successful flag.
     */
    @Override
    public boolean isLoaded() {
        return successful;
    }
}
