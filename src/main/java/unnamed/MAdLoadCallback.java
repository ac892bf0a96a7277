/*
 * Handles the house ad's native callbacks for one target view group. On bind it chooses the plain
 * or media binding by ad type, swaps the ad view into the target, makes it visible and reports the
 * load. Clicks and errors go through AdRenderer with the same target and callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.NativeAdView;

/**
 * Puts a loaded house (MAD) ad into its container and tells the ad callback.
 */
public class MAdLoadCallback extends NativeAdCallbacks {
    public final AdContainer container;
    public final ViewGroup target;
    public final InlineAdCallback callback;
    public final Context context;
    public final NativeAdType nativeType;

    public MAdLoadCallback(AdContainer container, ViewGroup target, InlineAdCallback callback, Context context, NativeAdType nativeType) {
        this.container = container;
        this.target = target;
        this.callback = callback;
        this.context = context;
        this.nativeType = nativeType;
    }

    @Override
    public void bindNativeAd(NativeAdView nativeAdView, NativeMAdDetails details) {
        // Only TYPE_BANNER uses the binding without media; every other type binds the media
        // version.
        if (nativeType == NativeAdType.TYPE_BANNER) {
            AdUtils.bindMadAdView(nativeAdView, details, container, this);
        } else {
            AdUtils.bindMadAdViewWithMedia(nativeAdView, details, container, this);
        }
        // Old content is removed only after binding, so the target ends up holding this single ad
        // view.
        target.removeAllViews();
        target.addView(nativeAdView);
        target.setVisibility(View.VISIBLE);
        AdRenderer.notifyAdLoaded(details, target, callback);
    }

    @Override
    public void notifyAdEvent() {
        AdRenderer.notifyAdClicked(target, callback);
    }

    @Override
    public void onAdError(String error) {
        // The error text is prefixed with "MAD: " to name its source.
        AdRenderer.notifyAdFailed(target, callback, "MAD: " + error);
    }
}
