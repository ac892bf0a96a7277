// Stand-in for Facebook Audience Network's NativeBannerAdView (its template heights).
package com.facebook.ads;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_50, HEIGHT_100, HEIGHT_120
    }
}
