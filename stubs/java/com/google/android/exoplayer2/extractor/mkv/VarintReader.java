// Stand-in for ExoPlayer's VarintReader (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor.mkv;

public final class VarintReader {
}
