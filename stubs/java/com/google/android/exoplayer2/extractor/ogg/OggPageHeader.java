// Stand-in for ExoPlayer's OggPageHeader (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor.ogg;

import java.io.EOFException;
import java.io.IOException;

import unnamed.BufferedInput;

/**
 * The header of an Ogg page (RFC 3533): "OggS", version, header type flags, granule position,
 * serial, sequence, checksum, segment count and the segment table. Read by peeking.
 */
public final class OggPageHeader {
    public int type;
    public long granulePosition;
    public int headerSize;
    public int bodySize;
    public final byte[] scratch = new byte[255];

    public void reset() {
        type = 0;
        granulePosition = 0;
        headerSize = 0;
        bodySize = 0;
    }

    /**
     * Peeks the page header at the input's peek position. Returns false (quiet) or throws when
     * there is no valid page there.
     */
    public boolean populate(BufferedInput input, boolean quiet) throws IOException, InterruptedException {
        reset();
        if (!input.readFully(scratch, 0, 27, true)
                || scratch[0] != 'O' || scratch[1] != 'g' || scratch[2] != 'g' || scratch[3] != 'S'
                || scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw new EOFException("No Ogg page header");
        }
        type = scratch[5] & 0xFF;
        for (int i = 13; i >= 6; i--) {
            granulePosition = (granulePosition << 8) | (scratch[i] & 0xFF);
        }
        // Lacing values are only summed; unlike the library, neither they nor serial, sequence and
        // checksum are kept.
        int segments = scratch[26] & 0xFF;
        headerSize = 27 + segments;
        input.readFully(scratch, 0, segments, false);
        for (int i = 0; i < segments; i++) {
            bodySize += scratch[i] & 0xFF;
        }
        return true;
    }
}
