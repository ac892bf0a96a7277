// Stand-in for ExoPlayer's SampleStream (ExoPlayer is not served).
package com.google.android.exoplayer2.source;

public interface SampleStream {
}
