// Stand-in for Google Mobile Ads' formats.NativeAppInstallAd.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();
}
