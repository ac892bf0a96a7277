package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Song info for play: once the song has its url, play is tapped again; on failure the loading
 * dialog closes with the error toast.
 */
public class PlaySongInfoCallback implements SongInfoRequest.Callback {
    public final RingtoneActivity activity;

    public PlaySongInfoCallback(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The request can finish after the screen is gone; then no play is attempted.
        if (!ListUtils.isActivityGone(activity)) {
            // Goes through the button's own click handler rather than a separate play entry point.
            activity.onClick(activity.btnPlay);
        }
    }

    @Override
    public void onError(String message) {
        if (!ListUtils.isActivityGone(activity)) {
            // The dialog may never have been created.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            ListUtils.showToast(activity, R.string.toast_error);
        }
    }
}
