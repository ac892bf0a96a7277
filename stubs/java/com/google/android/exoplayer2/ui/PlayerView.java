// Stand-in for ExoPlayer's PlayerView: a surface that shows the video of the player set on it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * No playback controls, artwork or subtitles are shown, unlike ExoPlayer's PlayerView.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public final SurfaceView surfaceView;
    public SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignored here; ExoPlayer's view keeps the last frame shown across a player reset when this is
     * set.
     */
    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (player != null && surfaceView.getHolder().getSurface().isValid()) {
            player.mediaPlayer.setDisplay(surfaceView.getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (player != null) {
                player.mediaPlayer.setDisplay(null);
            }
        } catch (IllegalStateException released) {
        }
    }
}
