package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Renders media read from a {@link RendererStream}.
 */
public interface MediaRenderer extends PlayerMessages.Target {

    boolean isReady();

    boolean isEnded();

    /**
     * Called repeatedly with the current playback position and elapsed realtime, both in
     * microseconds.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    RendererStream getStream();
}
