/*
 * Listener for one FAN banner request aimed at a given container. On load it puts the loader's
 * adView into the container unless the slot uses a custom layout, then reports through AdRenderer.
 * Errors and clicks are reported the same way, and impressions are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FanBannerListener implements AdListener {
    public final FanBannerLoader loader;
    public final AdContainer config;
    public final ViewGroup container;
    public final InlineAdCallback callback;

    public FanBannerListener(FanBannerLoader loader, AdContainer config, ViewGroup container, InlineAdCallback callback) {
        this.loader = loader;
        this.config = config;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // With a custom layout the view is not placed here, but notifyAdLoaded still receives
        // loader.adView.
        if (!AdRenderer.isCustomLayout(config)) {
            container.removeAllViews();
            container.addView(loader.adView);
            container.setVisibility(View.VISIBLE);
        }
        AdRenderer.notifyAdLoaded(loader.adView, container, callback);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The message reads "FAN (Banner): <message>, <code>", or "FAN (Banner): null message"
        // when error is null.
        AdRenderer.notifyAdFailed(container, callback, "FAN (Banner): " + (error != null ? error.getErrorMessage() + ", " + error.getErrorCode() : "null message"));
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdRenderer.notifyAdClicked(container, callback);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
