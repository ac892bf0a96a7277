// Stand-in for ExoPlayer's DataSource (ExoPlayer is not served).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    /** Reads up to length bytes into buffer at offset; returns the count read, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
