package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;

/**
 * Reloads the tab when the app's update broadcast arrives (sent after a download).
 */
public class UpdateReceiver extends BroadcastReceiver {
    public final AbstractTabView tab;

    public UpdateReceiver(AbstractTabView tab) {
        this.tab = tab;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reloads on every broadcast, whatever the intent holds. For a receiver registered without
        // a handler this runs on the main thread.
        tab.loadData();
    }
}
