// Stand-in for ExoPlayer's PlayerMessage (ExoPlayer is not served).
package com.google.android.exoplayer2;

public final class PlayerMessage {

    /** Receives messages sent to it on the playback thread. */
    public interface Target {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }
}
