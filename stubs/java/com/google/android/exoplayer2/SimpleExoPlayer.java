// Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served), played by android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Plays once prepared if play-when-ready is set and tells its listeners of state changes (ready, ended) and errors.
public class SimpleExoPlayer implements Player, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final List<EventListener> listeners = new ArrayList<>();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final DefaultRenderersFactory renderersFactory;
    public boolean playWhenReady;
    public boolean prepared;

    /**
     * The track selector, load control and DRM session manager are ignored here.
     */
    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl, Object drmSessionManager) {
        this.renderersFactory = renderersFactory;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Seeks made before preparation finishes are dropped here, whereas ExoPlayer keeps them
     * pending and starts playback from that position.
     */
    public void seekTo(long positionMs) {
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public AnalyticsCollector getAnalyticsCollector() {
        return analyticsCollector;
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void prepare(ExtractorMediaSource mediaSource) throws IOException {
        mediaPlayer.setDataSource(renderersFactory.context, mediaSource.uri,
                Collections.singletonMap("User-Agent", mediaSource.dataSourceFactory.userAgent));
        mediaPlayer.prepareAsync();
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    /**
     * Listeners only ever get READY and ENDED from this stub; ExoPlayer also reports BUFFERING and
     * IDLE.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        setPlayWhenReady(playWhenReady);
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, STATE_READY);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, STATE_ENDED);
        }
    }

    /**
     * The exception carries no cause or type here, and MediaPlayer's what and extra codes are
     * dropped.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        prepared = false;
        for (EventListener listener : listeners) {
            listener.onPlayerError(new ExoPlaybackException());
        }
        return true;
    }
}
