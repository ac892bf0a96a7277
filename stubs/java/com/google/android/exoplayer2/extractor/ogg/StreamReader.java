// Stand-in for ExoPlayer's StreamReader (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor.ogg;

public class StreamReader {
    public long sampleRate;

    public long convertGranuleToTime(long granule) {
        return granule * 1000000L / sampleRate;
    }
}
