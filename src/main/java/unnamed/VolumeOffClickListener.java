/*
 * Sets the media view's player volume to zero when there is a player, then hides the volume-off
 * view and shows the volume-up view. The views are swapped even when there is no player.
 */
package unnamed;

import android.view.View;

import com.android.internal.madsupport.widget.MediaView;

/**
 * Mutes the ad video.
 */
public class VolumeOffClickListener implements View.OnClickListener {
    public final MediaView mediaView;

    public VolumeOffClickListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        if (MediaView.getPlayer(mediaView) != null) {
            MediaView.getPlayer(mediaView).setVolume(0.0F);
        }
        MediaView.getVolumeOffView(mediaView).setVisibility(View.GONE);
        MediaView.getVolumeUpView(mediaView).setVisibility(View.VISIBLE);
    }
}
