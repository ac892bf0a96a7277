/*
 * Contract for a renderer that draws from a SampleStream, reports readiness and end, and accepts
 * player messages as a PlayerMessage.Target.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.source.SampleStream;

/**
 * Renders media read from a {@link SampleStream}.
 */
public interface MediaRenderer extends PlayerMessage.Target {

    boolean isReady();

    boolean isEnded();

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    SampleStream getStream();
}
