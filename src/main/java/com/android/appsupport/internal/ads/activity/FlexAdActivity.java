/*
 * Gives the screens other names for inherited ad calls: checkAdChance and actionConfig both
 * forward to canShowAd, slideBy to performBack, showAd to showInterstitial. Both format switches
 * always report enabled.
 */
package com.android.appsupport.internal.ads.activity;

import unnamed.AdCallback;

/**
 * The ad members under the names the screens use.
 */
public class FlexAdActivity extends AdActivity {

    public boolean checkAdChance(int seconds, int times) {
        return canShowAd(seconds, times);
    }

    public boolean actionConfig(int seconds, int times) {
        return canShowAd(seconds, times);
    }

    public void slideBy(int delay) {
        performBack(delay);
    }

    public void showAd(AdCallback adCallback) {
        showInterstitial(adCallback);
    }

    public boolean isNativeEnabled() {
        return true;
    }

    public boolean isInterstitialEnabled() {
        return true;
    }
}
