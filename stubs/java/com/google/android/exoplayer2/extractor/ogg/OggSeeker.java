// Stand-in for ExoPlayer's OggSeeker (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

import unnamed.BufferedInput;

public interface OggSeeker {

    /** Returns the next byte position to read from, or -(granule + 2) once a seek has ended. */
    long read(BufferedInput input) throws IOException, InterruptedException;

    SeekMap createSeekMap();

    long startSeek(long timeUs);
}
