// Stand-in for Facebook Audience Network's AdInternalSettings.
package com.facebook.ads.internal.settings;

public final class AdInternalSettings {
    public static boolean videoAutoplay;
    public static boolean videoAutoplayOnMobile;

    public static void setVideoAutoplay(boolean autoplay) {
        videoAutoplay = autoplay;
    }

    public static void setVideoAutoplayOnMobile(boolean autoplay) {
        videoAutoplayOnMobile = autoplay;
    }
}
