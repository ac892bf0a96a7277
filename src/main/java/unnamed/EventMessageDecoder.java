package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A {@link MetadataDecoder} for event messages.
 */
public final class EventMessageDecoder implements MetadataDecoder {

    @Override
    public Metadata decode(MetadataBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        byte[] data = buffer.array();
        int size = buffer.limit();
        ParsableBytes emsgData = new ParsableBytes(data, size);
        String schemeIdUri = emsgData.readString();
        String value = emsgData.readString();
        long timescale = emsgData.readUnsignedInt();
        long presentationTimeUs =
                UserAgentProvider.scaleTimestamp(
                        emsgData.readUnsignedInt(), 1000000L, timescale);
        long durationMs = UserAgentProvider.scaleTimestamp(emsgData.readUnsignedInt(), 1000, timescale);
        long id = emsgData.readUnsignedInt();
        byte[] messageData = Arrays.copyOfRange(data, emsgData.position, size);

        return new Metadata(
                new EventMessage(schemeIdUri, value, durationMs, id, messageData, presentationTimeUs));
    }
}
