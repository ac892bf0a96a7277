// Stand-in for ExoPlayer's Player (R8 name), played by android.media.MediaPlayer.
package unnamed;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

// Plays once prepared if play-when-ready is set and tells its listeners of state changes (3 ready, 4 ended) and errors.
public class Oq implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    // Player.EventListener
    public interface b {
        void a(Wq timeline, Object manifest, int reason);

        void a(TrackGroupArray trackGroups, Dv trackSelections);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void b(boolean shuffleModeEnabled);

        void a(ExoPlaybackException error);

        void a(int reason);

        void a(Mq playbackParameters);

        void a();
    }

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final List<b> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public boolean prepared;

    public Oq() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void a(b listener) {
        listeners.add(listener);
    }

    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public boolean d() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    // AnalyticsCollector.notifySeekStarted: nothing is collected here.
    public void e() {
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        b(playWhenReady);
        for (b listener : listeners) {
            listener.a(playWhenReady, 3);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        for (b listener : listeners) {
            listener.a(playWhenReady, 4);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        prepared = false;
        for (b listener : listeners) {
            listener.a(new ExoPlaybackException());
        }
        return true;
    }
}
