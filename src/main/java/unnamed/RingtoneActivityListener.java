package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Holds the activity; ringtoneSetting is not set by the constructor.
 */
public class RingtoneActivityListener implements RingtoneActivity.DownloadCallback {

    public final RingtoneActivity activity;
    public RingtoneSetting ringtoneSetting;

    public RingtoneActivityListener(RingtoneActivity activity) {
        this.activity = activity;
    }
}
