// Stand-in for ExoPlayer's AudioProcessor, under the short names the app was built with (ExoPlayer is not served).
package com.google.android.exoplayer2.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    /** An empty buffer: no output. */
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Configures the input format; returns whether the processor must be flushed. */
    boolean a(int sampleRateHz, int channelCount, int encoding) throws UnhandledFormatException;

    boolean isActive();

    /** Output channel count. */
    int c();

    /** Output sample rate. */
    int d();

    /** Output encoding. */
    int e();

    /** Queues input. */
    void a(ByteBuffer buffer);

    /** Queues the end of the stream. */
    void f();

    /** Takes the output. */
    ByteBuffer b();

    /** Whether all output has been taken after the end of the stream. */
    boolean a();

    void flush();

    void reset();

    /** The input format cannot be handled. */
    final class UnhandledFormatException extends Exception {

        public UnhandledFormatException(int sampleRateHz, int channelCount, int encoding) {
            super("Unhandled format: " + sampleRateHz + " Hz, " + channelCount + " channels, encoding " + encoding);
        }
    }
}
