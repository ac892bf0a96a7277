package unnamed;

import android.support.v4.math.MathUtils;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads data from a {@link DataSource} through an internal peek buffer.
 * <p>
 * 本质上就是buffer对象，能够对外提供读取数据、跳过数据的方法
 */
public final class BufferedInput {
    /**
     * The input's data source.
     */
    public final DataSource dataSource;

    /**
     * The scratch buffer. Only used by the skip method.
     */
    public final byte[] scratchBuffer;

    /**
     * Peeked but not yet consumed bytes; valid data is buffer[0, bufferLength).
     */
    public byte[] buffer;

    /**
     * The current read position in the data source.
     */
    public long streamPosition;

    /**
     * The current peek position within {@link #buffer}.
     */
    public int bufferPosition;

    /**
     * Number of valid bytes in buffer. It is always at least bufferPosition.
     */
    public int bufferLength;

    public final long streamLength;

    /**
     * The default size of {@link #buffer} in bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 65536;

    /**
     * The spare room in {@link #buffer} used as bound when it grows or is compacted.
     */
    private static final int MAX_BUFFER_SIZE = 524288;

    /**
     * @param dataSource     数据源对象
     * @param streamPosition 基础偏移量
     * @param streamLength   需要读取的数据长度
     */
    public BufferedInput(DataSource dataSource, long streamPosition, long streamLength) {
        this.dataSource = dataSource;
        this.streamPosition = streamPosition;
        this.streamLength = streamLength;
        this.buffer = new byte[DEFAULT_BUFFER_SIZE];
        this.scratchBuffer = new byte[4096];
    }

    /**
     * Makes sure {@code length} more bytes are available in {@link #buffer} at the peek position and
     * copies them into {@code target} at {@code offset}.
     *
     * @param target            目标数据，缓存数组
     * @param offset            偏移量
     * @param length            要读取数据的长度
     * @param allowEndOfInput   如果reach到数据底部了，且此变量为true时，不抛出异常，返回false
     * @return {@code true} if the data was copied. {@code false} if the end of the input was reached
     * before any of the missing bytes could be read and {@code allowEndOfInput} was set.
     * @throws EOFException         If the end of the input was encountered otherwise.
     * @throws IOException          If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException {
        if (!ensureAvailable(length, allowEndOfInput)) {
            return false;
        }
        // ensureAvailable has already moved bufferPosition past the bytes, so they start length
        // bytes back.
        System.arraycopy(buffer, bufferPosition - length, target, offset, length);
        return true;
    }

    /**
     * 计算实际要从buffer中跳过的byte长度
     *
     * @param length 期望跳过的数据长度
     * @return 实际能够跳过的数据长度，如果buffer中的数据大于等于length，说明能够跳过全部的length长度，否则就只返回buffer的长度
     */
    public final int skipBuffered(int length) {
        // Consumes at most the bytes already buffered, without touching the source.
        int downstreamConsumed = Math.min(bufferLength, length);
        compactBuffer(downstreamConsumed);
        return downstreamConsumed;
    }

    /**
     * Skips {@code length} bytes from the input. The data already in {@link #buffer} is skipped first,
     * the rest is read from the data source into {@link #scratchBuffer} in a loop.
     *
     * @param length The number of bytes to skip.
     * @throws EOFException         If the end of the input is reached.
     * @throws IOException          If an error occurs skipping the data.
     * @throws InterruptedException If the thread is interrupted.
     */
    public void skipFully(int length) throws IOException, InterruptedException {
        int downstreamConsumed = skipBuffered(length);
        int read = downstreamConsumed;
        int peekOffset = 0;
        // read counts the total bytes skipped so far. Every chunk is read into the scratch buffer
        // at a negative offset (-read), so readFromSource's offset + length lands at 0. Example:
        // read=4096 gives offset -4096, and the write starts at index 0.
        while (read < length && read != -1) {
            peekOffset = -read;
            int expectedConsumed = Math.min(length, read + scratchBuffer.length);
            read = readFromSource(scratchBuffer, peekOffset, expectedConsumed, read, false);
        }
        commitRead(read);
    }

    /**
     * Drops {@code length} bytes from the start of {@link #buffer} and resets the peek position,
     * shrinking the buffer if it has too much spare room.
     *
     * @param length The number of bytes to drop.
     */
    public final void compactBuffer(int length) {
        // This also discards any peek position, so peeked bytes past length stay buffered but must
        // be peeked again.
        bufferLength -= length;
        bufferPosition = 0;
        byte[] newBuffer = buffer;
        // Shrinks only when the spare room is more than MAX_BUFFER_SIZE. Example: with a
        // 655360-byte buffer and 100 bytes left, the new size is 100 + 65536.
        if (bufferLength < buffer.length - MAX_BUFFER_SIZE) {
            newBuffer = new byte[bufferLength + DEFAULT_BUFFER_SIZE];
        }
        System.arraycopy(buffer, length, newBuffer, 0, bufferLength);
        this.buffer = newBuffer;
    }

    /**
     * Ensures that {@code length} bytes are available in {@link #buffer} after the peek position,
     * reading from the data source if necessary, and advances the peek position past them.
     *
     * @param length          The number of bytes required.
     * @param allowEndOfInput True if the end of the input may be encountered before any missing bytes
     *                        are read without an exception being thrown. False otherwise.
     * @return True if the required number of bytes are available. False if the end of the input was
     * encountered without an exception being thrown.
     * @throws EOFException         If the end of input was encountered otherwise.
     * @throws IOException          If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public boolean ensureAvailable(int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int requiredLength = bufferPosition + length;
        if (requiredLength > buffer.length) {
            // Doubles the buffer, but keeps the free space past requiredLength between 64 KiB and
            // 512 KiB.
            int newBufferSize = MathUtils.clamp(buffer.length * 2, requiredLength + DEFAULT_BUFFER_SIZE,
                    requiredLength + MAX_BUFFER_SIZE);
            buffer = Arrays.copyOf(buffer, newBufferSize);
        }
        // Bytes already peeked beyond the position count toward length and are not read again.
        int remainingLength = bufferLength - bufferPosition;
        int bytesPeeked = Math.min(remainingLength, length);
        while (bytesPeeked < length) {
            bytesPeeked = readFromSource(buffer, bufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
        }
        bufferPosition += length;
        // Keeps bufferLength from shrinking when the request was already fully buffered.
        bufferLength = Math.max(bufferLength, bufferPosition);
        return true;
    }

    /**
     * Reads once from {@link #dataSource} into {@code target}, continuing after the {@code length}
     * bytes that were already read, up to {@code minLength} bytes in total.
     *
     * @param target          The array into which data should be written.
     * @param offset          The offset at which data should be written.
     * @param minLength       The total number of bytes wanted.
     * @param length          The number of bytes already read.
     * @param allowEndOfInput True if the end of the input may be encountered before anything was read
     *                        without an {@link EOFException} being thrown. False otherwise.
     * @return The total number of bytes read, or -1 if at the end of the input.
     * @throws EOFException         If the end of input was encountered otherwise.
     * @throws IOException          If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public final int readFromSource(byte[] target, int offset, int minLength,
                               int length, boolean allowEndOfInput) throws InterruptedException, IOException {
        // Checks and clears the interrupt flag before every blocking read.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int peekedLength = dataSource.read(target, offset + length, minLength - length);
        if (peekedLength == -1) {
            // End of input is tolerated only when nothing at all has been read in this request; a
            // partial read throws.
            if (length == 0 && allowEndOfInput) {
                return -1;
            } else {
                throw new EOFException();
            }
        }
        return length + peekedLength;
    }

    /**
     * Reads exactly {@code length} bytes, first from {@link #buffer}, then from the
     * underlying {@link DataSource}.
     *
     * @param target          The array into which data should be written.
     * @param offset          The offset at which data should be written.
     * @param length          The number of bytes to read.
     * @param allowEndOfInput True if the end of the input may be encountered before anything was read
     *                        without an {@link EOFException} being thrown. False otherwise.
     * @return {@code true} if the bytes were read, {@code false} if the end of the input was reached
     * before anything was read and {@code allowEndOfInput} was set.
     * @throws IOException          If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public boolean readAvailable(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // Buffered bytes are taken from the start of buffer, so any peek position is discarded.
        int bufferedBytes = 0;
        if (bufferLength != 0) {
            bufferedBytes = Math.min(bufferLength, length);
            System.arraycopy(buffer, 0, target, offset, bufferedBytes);
            compactBuffer(bufferedBytes);
        }
        int bytesRead = bufferedBytes;
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitRead(bytesRead);
        return bytesRead != -1;
    }

    /**
     * 从buffer中读取尽可能多的数据，几乎相当于BufferStream.read()的实现
     * <p>
     * Reads the number of bytes requested, or fewer if the end of the destination is
     * reached.
     * <p>
     * This method will only try to read from the underlying {@link DataSource} once. If more bytes are
     * needed, the caller must call the method again until the return value indicates that nothing was
     * read.
     *
     * @param target 目标数据，缓存数组
     * @param offset 偏移量
     * @param length 要读取数据的长度
     * @return the number of the bytes actually read or -1 if the
     * end of the input was reached before anything was read.
     * @throws IOException          If an error occurs reading from the input.
     * @throws InterruptedException If the thread is interrupted.
     */
    public int read(byte[] target, int offset, int length) throws IOException, InterruptedException {
        int bytesRead = 0;
        if (bufferLength != 0) {
            bytesRead = Math.min(bufferLength, length);
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            compactBuffer(bytesRead);
        }

        // The source is only consulted when the buffer supplied nothing. A read from the source
        // may return fewer bytes than requested.
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, bytesRead, true);
        }

        commitRead(bytesRead);
        return bytesRead;
    }


    /**
     * Commits a read.
     *
     * @param bytesRead The number of bytes successfully read.
     */
    public final void commitRead(int bytesRead) {
        // -1 marks end of input and does not move the position.
        if (bytesRead != -1) {
            streamPosition += bytesRead;
        }
    }

}
