// Stand-in for ExoPlayer's PlayerMessage (ExoPlayer is not served).
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class PlayerMessages {

    /** Receives messages sent to it on the playback thread. */
    public interface Target {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }
}
