/*
 * Marks the builder's load as successful when a unified native ad arrives, then passes the ad on
 * to the builder's listener if one is set.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedNativeAdRelay implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdLoadRequester.AdLoaderBuilder holder;

    public UnifiedNativeAdRelay(AdLoadRequester.AdLoaderBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The flag is set whether or not a listener exists.
        holder.setSuccessful(true);
        if (holder.unifiedNativeAdLoadedListener != null) {
            holder.unifiedNativeAdLoadedListener.onUnifiedNativeAdLoaded(ad);
        }
    }
}
