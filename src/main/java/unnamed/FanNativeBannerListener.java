/*
 * Receives FAN native banner events for one container and turns them into InlineAdCallback
 * notices. On load, unless the config asks for a custom layout, it inflates the horizontal FAN
 * layout, binds the loader's native banner ad into it and swaps it into the container. After that
 * it reports the load. Errors and clicks go to AdRenderer together with the same container and
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

public class FanNativeBannerListener implements NativeAdListener {
    public final ViewGroup container;
    public final InlineAdCallback callback;
    public final AdContainer config;
    public final Context context;
    public final NativeBannerAdView.Type type;
    public final FanNativeBannerLoader loader;

    public FanNativeBannerListener(ViewGroup container, InlineAdCallback callback, AdContainer config, Context context, NativeBannerAdView.Type type, FanNativeBannerLoader loader) {
        this.container = container;
        this.callback = callback;
        this.config = config;
        this.context = context;
        this.type = type;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // With a custom layout nothing is inflated here; only the load is reported.
        if (!AdRenderer.isCustomLayout(config)) {
            try {
                View view = LayoutInflater.from(context).inflate(AdLayout.ap_ad_fan_native_horizontal, container, false);
                AdUtils.bindFacebookNativeBannerAd(context, loader.nativeBannerAd, type, container, view, config);
                // The view is bound before the container is cleared, so a binding failure leaves
                // the old content in place.
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                AdErrorLogger.showErrorMessage(e, AdErrorLogger.newBuilderWith("FAN (NativeBanner): "), container, callback);
                // Returning here skips notifyAdLoaded, so a failed bind is never also reported as
                // a load.
                return;
            }
        }
        AdRenderer.notifyAdLoaded(ad, container, callback);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The message holds the SDK's error text, a comma and then the numeric code; a null error
        // gives "null message" after the prefix.
        AdRenderer.notifyAdFailed(container, callback, "FAN (NativeBanner): " + (error != null ? error.getErrorMessage() + ", " + error.getErrorCode() : "null message"));
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdRenderer.notifyAdClicked(container, callback);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
