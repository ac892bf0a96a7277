// Stand-in for Facebook Audience Network's AdInternalSettings.
package com.facebook.ads.internal.settings;

public final class AdInternalSettings {
    /**
     * Ignored here; the real setting changes video autoplay.
     */
    public static void setVideoAutoplay(boolean autoplay) {
    }

    public static void setVideoAutoplayOnMobile(boolean autoplay) {
    }
}
