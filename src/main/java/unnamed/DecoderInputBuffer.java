package unnamed;

import com.google.android.exoplayer2.decoder.Buffer;
import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.nio.ByteBuffer;

/**
 * Holds input for a decoder.
 */
public class DecoderInputBuffer extends Buffer {

    /**
     * The buffer is replaced with one that uses regular (non-direct) mode {@link
     * ByteBuffer#allocate(int)} with a capacity of at least the requested size.
     */
    private static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    /**
     * The buffer is replaced with one that uses direct mode {@link
     * ByteBuffer#allocateDirect(int)} with a capacity of at least the requested size.
     */
    private static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;
    /**
     * How the buffer is replaced when it is too small for a write. Any other value than
     * {@link #BUFFER_REPLACEMENT_MODE_NORMAL} and {@link #BUFFER_REPLACEMENT_MODE_DIRECT}
     * disables replacement.
     */
    public final int bufferReplacementMode;
    public final CryptoInfo cryptoInfo;

    public long timeUs;
    /**
     * The sample data.
     */
    public ByteBuffer data;

    /**
     * Creates a new instance.
     *
     * @param bufferReplacementMode Defines the value of {@link #bufferReplacementMode}.
     */
    public DecoderInputBuffer(int bufferReplacementMode) {
        cryptoInfo = new CryptoInfo();
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Clears the buffer, setting its flags to 0.
     */
    @Override
    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public final boolean isEncrypted() {
        return getFlag(1073741824);
    }

    /**
     * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
     * current position. If the capacity of {@link #data} is insufficient it is replaced with a
     * new {@link ByteBuffer} that's large enough, and data up to the buffer's current position
     * is copied.
     *
     * @param length The length of the write that must be accommodated, in bytes.
     * @throws IllegalStateException If there is no sufficient space in the buffer and {@link
     *                               #bufferReplacementMode} is neither {@link #BUFFER_REPLACEMENT_MODE_NORMAL}
     *                               nor {@link #BUFFER_REPLACEMENT_MODE_DIRECT}.
     */
    public void ensureSpaceForWrite(int length) throws IllegalStateException {
        if (data == null) {
            data = createBuffer(length);
            return;
        }
        // Check whether the current buffer is sufficient.
        int capacity = data.capacity();
        int position = data.position();
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            return;
        }
        // Instantiate a new buffer large enough for both existing and additional data.
        ByteBuffer newData = createBuffer(requiredCapacity);
        // Copy data up to the current position from the old buffer to the new one.
        if (position > 0) {
            data.position(0);
            data.limit(position);
            newData.put(data);
        }
        // Set the new buffer.
        data = newData;
    }

    public final ByteBuffer createBuffer(int length) {
        switch (bufferReplacementMode) {
            case BUFFER_REPLACEMENT_MODE_DIRECT:
                return ByteBuffer.allocateDirect(length);
            case BUFFER_REPLACEMENT_MODE_NORMAL:
                return ByteBuffer.allocate(length);
            default:
                int capacity = data == null ? 0 : data.capacity();
                throw new IllegalStateException("Buffer too small (" + capacity + " < " + length + ")");
        }
    }

}
