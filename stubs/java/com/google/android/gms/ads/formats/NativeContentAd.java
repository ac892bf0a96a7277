// Stand-in for Google Mobile Ads' formats.NativeContentAd.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract Image getLogo();

    public abstract String getAdvertiser();
}
