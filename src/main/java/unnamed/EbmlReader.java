/*
 * Holds state for reading EBML elements: a stack of open master elements, a varint reader, the
 * current element id and end, and an 8-byte scratch array. readUnsignedInt turns up to eight bytes
 * into a big-endian unsigned value.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mkv.EbmlReaderOutput;
import com.google.android.exoplayer2.extractor.mkv.VarintReader;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader implements ElementReader {
    public final ArrayDeque<MasterElement> elementStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    public long elementEnd;
    public int elementId;
    public EbmlReaderOutput output;
    public int state;
    public final byte[] scratch = new byte[8];

    public final long readUnsignedInt(BufferedInput extractorInput, int length) throws IOException, InterruptedException {
        extractorInput.readAvailable(this.scratch, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // For example, bytes 0x01 and 0x02 give (1 << 8) | 2 = 258; masking with 255 stops
            // bytes above 127 from being sign-extended.
            value = (value << 8) | (((long) this.scratch[i]) & 255);
        }
        return value;
    }

    static final class MasterElement {
        public final int id;
        public final long start;

        public MasterElement(int id, long start, AccessTag tag) {
            this.id = id;
            this.start = start;
        }
    }
}
