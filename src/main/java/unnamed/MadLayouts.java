/*
 * Constants that copy two layout ids from the app's R class.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

public final class MadLayouts {
    public static final int mad_dialog_adchoice_view = R.layout.mad_dialog_adchoice_view;
    public static final int mad_media_view = R.layout.mad_media_view;
}
