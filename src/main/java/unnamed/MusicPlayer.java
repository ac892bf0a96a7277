/*
 * Wraps one platform MediaPlayer at a time. prepare first releases any earlier player, then builds
 * a new one on the music stream and registers itself for the prepared and error events, which it
 * passes on to preparedListener and errorListener. The ready flag gates play and pause, so calls
 * made before preparation finishes, or after a failure, do nothing. A setup exception and an error
 * the player reports are handled the same way: the player is released, which clears ready and
 * nulls mediaPlayer.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * One android.media.MediaPlayer for a file path or url. ready is true from the moment it is
 * prepared (set before preparedListener hears of it) until release.
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public boolean ready;
    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnErrorListener errorListener;

    public void prepare(String source, boolean looping, boolean async) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(source);
            if (async) {
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.prepare();
                // Calling onPrepared directly sets ready and tells the listener once the blocking
                // prepare has returned.
                onPrepared(mediaPlayer);
            }
        } catch (Exception e) {
            // Setup failures go through onError, so the player is released and errorListener hears
            // MEDIA_ERROR_UNKNOWN with extra 0.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void play() {
        if (ready) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (ready && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        ready = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ready = true;
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        return errorListener != null && errorListener.onError(mp, what, extra);
    }
}
