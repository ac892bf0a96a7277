// Stand-in for Facebook Audience Network's NativeAdBase: a load ends in no fill, so no ad text exists.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public AdListener adListener;

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd() {
        AdError.postNoFill(this, adListener);
    }

    public void loadAd(LoadAdConfig config) {
        AdError.postNoFill(this, config.adListener);
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * Does nothing here, whereas the SDK detaches the views registered for the ad.
     */
    public void unregisterView() {
    }

    /**
     * Does nothing here, whereas the SDK releases the ad's resources.
     */
    public void destroy() {
    }
}
