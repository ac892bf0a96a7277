// Stand-in for ExoPlayer's MetadataInputBuffer (ExoPlayer is not served).
package unnamed;

public final class MetadataBuffer extends DecoderInputBuffer {

    public MetadataBuffer() {
        super(1);
    }
}
