/*
 * Receives a loaded native content ad and places it in the container view. For a request with a
 * custom layout, the ad goes straight to AdRenderer's load notification without inflating
 * anything. Otherwise a layout picked by ad size and request is inflated, bound to the ad, swapped
 * into the container, and then reported as loaded. A missing inflater or any throwable during
 * rendering is reported to the inline callback as a failure instead.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Native content ad loaded listener.
 */
public final class NativeContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    public final ViewGroup container;
    public final InlineAdCallback adListener;
    public final AdContainer adRequest;
    public final Context context;
    public final NativeAdSize adSize;

    public NativeContentAdListener(AdContainer adRequest, ViewGroup container, InlineAdCallback adListener, Context context, NativeAdSize adSize) {
        this.adRequest = adRequest;
        this.container = container;
        this.adListener = adListener;
        this.context = context;
        this.adSize = adSize;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nad) {
        // Custom-layout requests skip inflation and view changes entirely; only the load
        // notification is sent.
        if (AdRenderer.isCustomLayout(this.adRequest)) {
            AdRenderer.notifyAdLoaded(nad, this.container, this.adListener);
            return;
        }
        try {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                NativeContentAdView ntv;
                // Large ads choose one of two large layouts through resolveToggledAttr and use the
                // full content binding.
                if (this.adSize == NativeAdSize.NATIVE_LARGE) {
                    int layoutId = AdUtils.resolveToggledAttr(this.adRequest, false, ResourceIds.ap_ad_adm_content_large, ResourceIds.ap_ad_adm_content_large_horizontal);
                    ntv = (NativeContentAdView) layoutInflater.inflate(layoutId, this.container, false);
                    AdUtils.bindContentAd(nad, ntv, this.adRequest);
                } else {
                    // Both layout choices are the same here, so the toggle does not change the
                    // layout; medium and every other size share it, and the last argument tells
                    // the binder whether the size is medium.
                    int layoutId = AdUtils.resolveToggledAttr(this.adRequest, false, ResourceIds.ap_ad_adm_content_medium, ResourceIds.ap_ad_adm_content_medium);
                    ntv = (NativeContentAdView) layoutInflater.inflate(layoutId, this.container, false);
                    AdUtils.bindContentAdContent(nad, ntv, this.adRequest, (this.adSize == NativeAdSize.NATIVE_MEDIUM));
                }

                // Old views are removed first so the container holds only this ad, and it is made
                // visible in case it was hidden.
                this.container.removeAllViews();
                this.container.addView(ntv);
                this.container.setVisibility(View.VISIBLE);
                // render
                AdRenderer.notifyAdLoaded(nad, this.container, this.adListener);
            } else {
                // Reached only when the inflater service lookup returns null; nothing is added to
                // the container.
                AdRenderer.notifyAdFailed(this.container, this.adListener, "ADM (NativeContent): LayoutInflater must not be null for NativeContentAdView");
            }
        } catch (Throwable t) {
            // Any throwable from inflation, binding or view changes, including a failed cast to
            // NativeContentAdView, goes with an error prefix to the container and callback.
            AdErrorLogger.showErrorMessage(t, AdErrorLogger.newBuilderWith("ADM (NativeContent): "), this.container, this.adListener);
        }
    }
}
