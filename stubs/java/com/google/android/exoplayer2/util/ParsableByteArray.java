// Stand-in for ExoPlayer's ParsableByteArray (ExoPlayer is not served).
package com.google.android.exoplayer2.util;

import java.nio.charset.Charset;

/** Reads big-endian values and NUL-terminated UTF-8 strings from data[position, limit). */
public final class ParsableByteArray {
    public final byte[] data;
    public final int limit;
    public int position;

    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public String readNullTerminatedString() {
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String value = new String(data, position, end - position, Charset.forName("UTF-8"));
        position = end < limit ? end + 1 : end;
        return value;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
