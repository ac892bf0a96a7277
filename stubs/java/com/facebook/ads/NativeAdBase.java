// Stand-in for Facebook Audience Network's NativeAdBase: a load ends in no fill, so no ad text exists.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public final String placementId;
    public AdListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        AdError.postNoFill(this, adListener);
    }

    public void loadAd(LoadAdConfig config) {
        AdError.postNoFill(this, config.adListener);
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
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

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }
}
