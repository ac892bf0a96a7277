package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

import java.io.File;

/**
 * Confirmed set-as: applies the file, or downloads it first when it is not on disk.
 */
public class ApplyDownloadedCallback implements RingtoneActivity.ConfirmCallback {
    public final RingtoneActivity activity;
    /**
     * Fixed when the callback is built, so confirming acts on the file chosen at that moment.
     */
    public final File file;

    public ApplyDownloadedCallback(RingtoneActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onConfirm() {
        activity.applySetAs(file, false);
    }
}
