// Stand-in for Facebook Audience Network's AudienceNetworkAds entry point.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Only sets a flag; the real call starts the SDK.
        initialized = true;
    }
}
