package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Confirmed download: the file is fetched, then afterDownload 1 opens the set-as dialog.
 */
public class DownloadSongCallback implements RingtoneActivity.ConfirmCallback {
    public final RingtoneActivity activity;

    public DownloadSongCallback(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.downloadSong();
    }
}
