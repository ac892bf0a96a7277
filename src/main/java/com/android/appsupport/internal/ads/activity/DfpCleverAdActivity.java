/*
 * Deprecated activity whose controller is a LegacyBannerAdView, created with the same flag and
 * null listener as the other controllers.
 */
package com.android.appsupport.internal.ads.activity;

import unnamed.AdConfigActivity;
import unnamed.AdLoadListener;
import unnamed.LegacyBannerAdView;

@Deprecated
public class DfpCleverAdActivity extends AdConfigActivity {

    @Override
    public void createAdController() {
        adController = new LegacyBannerAdView(this);
        adController.setAdState(true, (AdLoadListener) null);
    }
}
