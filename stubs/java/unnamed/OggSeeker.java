// Stand-in for ExoPlayer's OggSeeker (ExoPlayer is not served).
package unnamed;

import java.io.IOException;

public interface OggSeeker {

    /** Returns the next byte position to read from, or -(granule + 2) once a seek has ended. */
    long readPosition(BufferedInput input) throws IOException, InterruptedException;

    SeekMap createSeekMap();

    long startSeek(long timeUs);
}
