// Stand-in for Facebook Audience Network's NativeAdView template renderer: an empty layout.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        return new NativeAdLayout(context);
    }
}
