// Stand-in for Facebook Audience Network's NativeAdViewAttributes (template colours).
package com.facebook.ads;

public class NativeAdViewAttributes {
}
