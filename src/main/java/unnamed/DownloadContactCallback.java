package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Confirmed contact ringtone for a song not on disk yet: the file is fetched, then afterDownload 2 opens the contact picker.
 */
public class DownloadContactCallback extends DownloadSongCallback {

    /**
     * Confirms the same way as DownloadSongCallback; only the type differs.
     */
    public DownloadContactCallback(RingtoneActivity activity) {
        super(activity);
    }
}
