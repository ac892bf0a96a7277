// Stand-in for ExoPlayer's EbmlReaderOutput (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor.mkv;

public interface EbmlReaderOutput {
}
