// Stand-in for Facebook Audience Network's banner AdView: a load ends in no fill, nothing shows.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    public AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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

    /**
     * Does nothing; the real one releases the ad.
     */
    public void destroy() {
    }
}
