/*
 * Gives two native ad layout ids from the app's R class short static names.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class AdLayout {
    public static final int ap_ad_fan_native = R.layout.ap_ad_fan_native;
    public static final int ap_ad_fan_native_horizontal = R.layout.ap_ad_fan_native_horizontal;
}
