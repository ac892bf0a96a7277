package unnamed;

import android.app.Activity;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.BaseActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

public class SettingTabClickListener implements View.OnClickListener {
    public final SettingTab tab;

    public SettingTabClickListener(SettingTab setting) {
        this.tab = setting;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.tab.activity;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).sendFeedbackEmail();
        }
    }
}
