// Stand-in for ExoPlayer's Buffer (ExoPlayer is not served).
package com.google.android.exoplayer2.decoder;

public abstract class Buffer {
    public int flags;

    public void clear() {
        flags = 0;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }
}
