package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Holds the activity; loadingDialog is set by DownloadTask while the download runs.
 */
public class ActivityDownloadCallback implements RingtoneActivity.DownloadCallback {

    public final RingtoneActivity activity;
    /**
     * Null except while DownloadTask's download runs.
     */
    public LoadingDialog loadingDialog;

    public ActivityDownloadCallback(RingtoneActivity activity) {
        this.activity = activity;
    }
}
