// Stand-in for ExoPlayer's MetadataDecoder (ExoPlayer is not served).
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {

    Metadata decode(MetadataBuffer inputBuffer);
}
