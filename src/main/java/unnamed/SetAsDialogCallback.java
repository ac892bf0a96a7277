package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

import java.io.File;

/**
 * After the ad shown for a finished download (or when there is none), opens the set-as dialog for
 * the file.
 */
public class SetAsDialogCallback extends AdCallback {
    public final ActivityDownloadCallback callback;
    public final File file;

    public SetAsDialogCallback(ActivityDownloadCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void closeAd() {
        // The ad may close after the screen is gone; the dialog is then skipped.
        if (!ListUtils.isActivityGone(callback.activity)) {
            RingtoneActivity.showSetAsDialog(callback.activity, file);
        }
    }
}
