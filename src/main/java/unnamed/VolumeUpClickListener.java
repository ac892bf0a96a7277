/*
 * Sets the player volume to full (1.0) when the media view has a player, then hides the volume-up
 * view and shows the volume-off view. The views are swapped even when there is no player.
 */
package unnamed;

import android.view.View;

import com.android.internal.madsupport.widget.MediaView;

/**
 * Turns the ad video's sound on.
 */
public class VolumeUpClickListener implements View.OnClickListener {
    public final MediaView mediaView;

    public VolumeUpClickListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        if (MediaView.getPlayer(mediaView) != null) {
            MediaView.getPlayer(mediaView).setVolume(1.0F);
        }
        MediaView.getVolumeUpView(mediaView).setVisibility(View.GONE);
        MediaView.getVolumeOffView(mediaView).setVisibility(View.VISIBLE);
    }
}
