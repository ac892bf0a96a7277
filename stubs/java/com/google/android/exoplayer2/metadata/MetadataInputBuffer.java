// Stand-in for ExoPlayer's MetadataInputBuffer (ExoPlayer is not served).
package com.google.android.exoplayer2.metadata;

import unnamed.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {

    public MetadataInputBuffer() {
        super(1);
    }
}
