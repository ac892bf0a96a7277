// Stand-in for Google Mobile Ads' MobileAds entry point.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static final class Settings {
    }

    public static void initialize(Context context, String applicationId, Settings settings) {
    }
}
