// Stand-in for ExoPlayer's AudioProcessor (ExoPlayer is not served).
package com.google.android.exoplayer2.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    /** An empty buffer: no output. */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Configures the input format; returns whether the processor must be flushed. */
    boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnhandledFormatException;

    boolean isActive();

    int getOutputChannelCount();

    int getOutputSampleRateHz();

    int getOutputEncoding();

    void queueInput(ByteBuffer buffer);

    void queueEndOfStream();

    /** Takes the output. */
    ByteBuffer getOutput();

    /** Whether all output has been taken after the end of the stream. */
    boolean isEnded();

    void flush();

    void reset();

    /** The input format cannot be handled. */
    final class UnhandledFormatException extends Exception {

        public UnhandledFormatException(int sampleRateHz, int channelCount, int encoding) {
            super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels, encoding " + encoding);
        }
    }
}
