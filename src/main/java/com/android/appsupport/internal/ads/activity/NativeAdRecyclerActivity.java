/*
 * Activity that keeps a list of ad objects from several SDKs and releases each one on destroy.
 * Code that shows native ads adds them to the public ads list; onDestroy walks it, calls each
 * type's own release method, and then runs the superclass teardown.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;

import com.android.internal.madsupport.widget.NativeAdView;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdHolder;
import unnamed.Preconditions;

public class NativeAdRecyclerActivity extends FlexAdActivity {

    /**
     * Holds mixed types, so onDestroy matches entries with instanceof; objects of any other type
     * are left untouched, and the list is not cleared afterwards.
     */
    public List<Object> ads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Release every tracked ad object according to its type.
        if (!Preconditions.isEmpty(ads)) {
            for (Object ad : ads) {
                try {
                    // The first matching type wins. A NativeAd also unregisters its view before
                    // being destroyed, and a NativeAdView only has its media view released. The
                    // per-entry catch means one failing release doesn't stop the rest.
                    if (ad instanceof NativeAdHolder) {
                        ((NativeAdHolder) ad).destroy();
                    } else if (ad instanceof NativeAd) {
                        ((NativeAd) ad).unregisterView();
                        ((NativeAd) ad).destroy();
                    } else if (ad instanceof NativeBannerAd) {
                        ((NativeBannerAd) ad).destroy();
                    } else if (ad instanceof AdView) {
                        ((AdView) ad).destroy();
                    } else if (ad instanceof UnifiedNativeAd) {
                        ((UnifiedNativeAd) ad).destroy();
                    } else if (ad instanceof NativeContentAd) {
                        ((NativeContentAd) ad).destroy();
                    } else if (ad instanceof NativeAppInstallAd) {
                        ((NativeAppInstallAd) ad).destroy();
                    } else if (ad instanceof com.google.android.gms.ads.AdView) {
                        ((com.google.android.gms.ads.AdView) ad).destroy();
                    } else if (ad instanceof PublisherAdView) {
                        ((PublisherAdView) ad).destroy();
                    } else if (ad instanceof NativeAdView) {
                        ((NativeAdView) ad).releaseMediaView();
                    }
                } catch (Throwable t) {
                }
            }
        }
        // Runs after the ads are released, so the controller teardown in AdActivity comes later.
        super.onDestroy();
    }
}
