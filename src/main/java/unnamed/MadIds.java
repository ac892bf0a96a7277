/*
 * Constants that copy six view ids from the app's R class for the house ad views.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class MadIds {
    public static final int mad_ad_cta = R.id.mad_ad_cta;
    public static final int mad_ad_image = R.id.mad_ad_image;
    public static final int mad_child_player_view = R.id.mad_child_player_view;
    public static final int mad_player_view = R.id.mad_player_view;
    public static final int mad_volume_off = R.id.mad_volume_off;
    public static final int mad_volume_up = R.id.mad_volume_up;
}
