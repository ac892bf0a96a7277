/*
 * Repeats the resource ids of the native ad layout's views as constants, so ad code can refer to
 * them through one class.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class AdViewIds {
    /**
     * Each value equals its R.id entry, so renaming a view id in the layout means renaming it here
     * too.
     */
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int native_ad_advertiser = R.id.native_ad_advertiser;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
    public static final int native_ad_headline = R.id.native_ad_headline;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int native_ad_layout = R.id.native_ad_layout;
    public static final int native_ad_media = R.id.native_ad_media;
    public static final int native_ad_price = R.id.native_ad_price;
    public static final int native_ad_social_context = R.id.native_ad_social_context;
    public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
    public static final int native_ad_stars = R.id.native_ad_stars;
    public static final int native_ad_store = R.id.native_ad_store;
    public static final int native_ad_title = R.id.native_ad_title;
}
