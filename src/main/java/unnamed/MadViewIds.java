/*
 * Constants that copy five view ids from the app's R class. mad_ad_cta equals MadIds.mad_ad_cta.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class MadViewIds {
    public static final int mad_ad_body = R.id.mad_ad_body;
    public static final int mad_ad_cta = R.id.mad_ad_cta;
    public static final int mad_ad_icon = R.id.mad_ad_icon;
    public static final int mad_ad_title = R.id.mad_ad_title;
    public static final int mad_media_view = R.id.mad_media_view;
}
