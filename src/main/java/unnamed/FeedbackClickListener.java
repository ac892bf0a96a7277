/*
 * Click handler for the settings tab that asks the tab's activity to send a feedback email. Clicks
 * do nothing when that activity is null or not a BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.BaseActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

public class FeedbackClickListener implements View.OnClickListener {
    public final SettingTab tab;

    public FeedbackClickListener(SettingTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.tab.activity;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).sendFeedbackEmail();
        }
    }
}
