package unnamed;

import android.text.format.DateUtils;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Moves the seek bar and the elapsed time to the player position on every tick; once playback
 * has ended the play button comes back. The ticks stop when the screen is gone.
 */
public class ActivityProgressListener implements RingtoneActivity.ProgressHandler.ProgressListener {
    public final RingtoneActivity activity;

    public ActivityProgressListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Every tick comes back here, so the stop and the playback-ended state are both found on a
     * tick.
     */
    public void onTick() {
        if (ListUtils.isActivityGone(activity)) {
            // Clearing running ends the ticks once the screen is gone.
            activity.progressHandler.running = false;
        } else if (activity.player.ready) {
            final int position = activity.player.mediaPlayer.getCurrentPosition();
            activity.seekBar.setProgress(position);
            // The position is in ms, and formatElapsedTime takes seconds. For example, 83500 → 83
            // → "01:23".
            activity.textStart.setText(DateUtils.formatElapsedTime(position / 1000));
            // A stopped player brings back the play button, which is how the end of playback
            // shows.
            if (!activity.player.mediaPlayer.isPlaying()) {
                activity.btnPlay.setVisibility(View.VISIBLE);
                activity.btnPause.setVisibility(View.GONE);
            }
        }
    }
}
