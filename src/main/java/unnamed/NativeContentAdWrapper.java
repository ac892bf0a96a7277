/*
 * Result callback bound to the relay's holder that hands the wrapped content ad to the holder's
 * listener.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeContentAd;

public class NativeContentAdWrapper extends NativeAdHolder.ResultCallback<NativeContentAd> {
    public final ContentAdRelay parent;

    public NativeContentAdWrapper(final ContentAdRelay parent, final NativeContentAd nativeContentAd) {
        parent.holder.super(nativeContentAd);
        this.parent = parent;
    }

    @Override
    public void onResult(final boolean flag) {
        final NativeContentAd.OnContentAdLoadedListener mOnContentAdLoadedListener = parent.holder.contentAdLoadedListener;
        // Delivers only when a listener is set and flag is false; otherwise the result is dropped.
        if (mOnContentAdLoadedListener != null && !flag) {
            mOnContentAdLoadedListener.onContentAdLoaded(this.value);
        }
    }
}
