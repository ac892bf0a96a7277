/*
 * Handles a loaded unified native ad. Unless the config selects a custom layout, it inflates a
 * view chosen by nativeSize, binds the ad into it, swaps it into the container and reports the
 * outcome through callback. All inputs are fixed at construction. Any throwable during inflation
 * or binding is caught and sent to AdErrorLogger with the container and callback. On the
 * custom-layout path only the success notice is sent, and the container is left as it is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdRenderer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdContainer config;
    public final ViewGroup container;
    public final InlineAdCallback callback;
    public final Context context;
    public final NativeAdSize nativeSize;

    public NativeAdRenderer(AdContainer config, ViewGroup container, InlineAdCallback callback, Context context, NativeAdSize nativeSize) {
        this.config = config;
        this.container = container;
        this.callback = callback;
        this.context = context;
        this.nativeSize = nativeSize;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (!AdRenderer.isCustomLayout(config)) {
            try {
                // Inflate the AdMob View with our native ad
                final LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // getSystemService may return null; that case is reported as a failure instead of
                // throwing.
                if (inflater != null) {
                    final UnifiedNativeAdView adView;
                    if (nativeSize == NativeAdSize.NATIVE_LARGE) {
                        // The view is inflated with attachToRoot false and added to the container
                        // by hand below. If the layout root is not a UnifiedNativeAdView, the cast
                        // throws and the catch reports the error.
                        adView = (UnifiedNativeAdView) inflater.inflate(AdUtils
                                .resolvePrimaryAttr(config, ResourceIds.ap_ad_unified_large, ResourceIds.ap_ad_unified_large_horizontal), container, false);
                        AdUtils.bindUnifiedNativeAd(nativeAd, adView, config);
                    } else {
                        // The medium layout is passed as both choices, so the config cannot change
                        // which layout is used here.
                        adView = (UnifiedNativeAdView) inflater.inflate(AdUtils
                                .resolvePrimaryAttr(config, ResourceIds.ap_ad_unified_medium, ResourceIds.ap_ad_unified_medium), container, false);
                        // The flag is true only for NATIVE_MEDIUM; any other non-large size binds
                        // with false.
                        AdUtils.bindUnifiedNativeAdContent(nativeAd, adView, nativeSize == NativeAdSize.NATIVE_MEDIUM, config);
                    }

                    // Clearing first leaves the new ad as the container's only child, even when it
                    // is reused for a later ad.
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);

                    AdRenderer.notifyAdLoaded(nativeAd, container, callback);

                } else {
                    AdRenderer.notifyAdFailed(container, callback, "ADM (NativeUnified): LayoutInflater must not be null for UnifiedNativeAd");
                }
            } catch (Throwable t) {
                AdErrorLogger.showErrorMessage(t, AdErrorLogger.newBuilderWith("ADM (NativeUnified): "), container, callback);
            }
        } else {
            AdRenderer.notifyAdLoaded(nativeAd, container, callback);
        }
    }
}
