/*
 * Turns an event message payload into Metadata holding one EventMessage. The buffer is read in
 * order: scheme URI and value as null-terminated strings, then four unsigned 32-bit fields
 * (timescale, presentation time, duration, id), and the bytes left up to the buffer limit become
 * the message data.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A {@link MetadataDecoder} for event messages.
 */
public final class EventMessageDecoder implements MetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        byte[] data = buffer.array();
        int size = buffer.limit();
        ParsableByteArray emsgData = new ParsableByteArray(data, size);
        String schemeIdUri = emsgData.readNullTerminatedString();
        String value = emsgData.readNullTerminatedString();
        long timescale = emsgData.readUnsignedInt();
        // Timestamps are in timescale units; e.g. 180000 at timescale 90000 becomes 2000000 µs,
        // while the duration is scaled to milliseconds instead.
        long presentationTimeUs =
                Util.scaleTimestamp(
                        emsgData.readUnsignedInt(), 1000000L, timescale);
        long durationMs = Util.scaleTimestamp(emsgData.readUnsignedInt(), 1000, timescale);
        long id = emsgData.readUnsignedInt();
        byte[] messageData = Arrays.copyOfRange(data, emsgData.position, size);

        return new Metadata(
                new EventMessage(schemeIdUri, value, durationMs, id, messageData, presentationTimeUs));
    }
}
