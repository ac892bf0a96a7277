package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Confirmed contact ringtone for a song not on disk yet: the file is fetched, then ringtoneType 2 opens the contact picker.
 */
public class DownloadContactCallback implements RingtoneActivity.ConfirmCallback {
    public final RingtoneActivity activity;

    public DownloadContactCallback(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.downloadSong();
    }
}
