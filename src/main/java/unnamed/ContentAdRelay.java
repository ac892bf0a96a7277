/*
 * When a native content ad arrives, marks the holder successful and hands it a
 * NativeContentAdWrapper built from this relay and the ad.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAd;

public class ContentAdRelay implements NativeContentAd.OnContentAdLoadedListener {
    public final AdLoadRequester.AdLoaderBuilder holder;

    public ContentAdRelay(AdLoadRequester.AdLoaderBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        // Success is set before notifyResult, so anything reading the holder from there sees it
        // loaded.
        holder.setSuccessful(true);
        holder.notifyResult(new NativeContentAdWrapper(this, ad));
    }
}
