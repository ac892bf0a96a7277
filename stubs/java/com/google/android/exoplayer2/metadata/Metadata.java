// Stand-in for ExoPlayer's Metadata (ExoPlayer is not served).
package com.google.android.exoplayer2.metadata;

public final class Metadata {

    /** One metadata entry. */
    public interface Entry {
    }

    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }
}
