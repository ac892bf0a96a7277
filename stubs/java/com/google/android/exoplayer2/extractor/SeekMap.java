// Stand-in for ExoPlayer's SeekMap (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor;

public interface SeekMap {

    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    /** The seek points just before and just after a position. */
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
