/*
 * Nine int constants that copy R.layout ids one for one, each with the same name as its layout.
 * The names pair adm_app_install, adm_content and unified with the medium, large and
 * large_horizontal variants.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class ResourceIds {
    public static final int ap_ad_adm_app_install_large = R.layout.ap_ad_adm_app_install_large;
    public static final int ap_ad_adm_app_install_large_horizontal = R.layout.ap_ad_adm_app_install_large_horizontal;
    public static final int ap_ad_adm_app_install_medium = R.layout.ap_ad_adm_app_install_medium;
    public static final int ap_ad_adm_content_large = R.layout.ap_ad_adm_content_large;
    public static final int ap_ad_adm_content_large_horizontal = R.layout.ap_ad_adm_content_large_horizontal;
    public static final int ap_ad_adm_content_medium = R.layout.ap_ad_adm_content_medium;
    public static final int ap_ad_unified_large = R.layout.ap_ad_unified_large;
    public static final int ap_ad_unified_large_horizontal = R.layout.ap_ad_unified_large_horizontal;
    public static final int ap_ad_unified_medium = R.layout.ap_ad_unified_medium;
}
