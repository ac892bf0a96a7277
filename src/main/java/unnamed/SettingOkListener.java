/*
 * Handles clicks in a settings dialog: only the view with id btn_ok reacts, showing an
 * interstitial through the tab's activity, which must be an AdActivity for the cast, and then
 * dismissing the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.appsupport.internal.ads.activity.AdActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

public class SettingOkListener implements View.OnClickListener {
    public final SettingTab tab;
    public final AlertDialog dialog;

    public SettingOkListener(SettingTab tab, AlertDialog dialog) {
        this.tab = tab;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            final AdActivity activity = (AdActivity) tab.activity;
            activity.showInterstitial(null);
            dialog.dismiss();
        }
    }
}
