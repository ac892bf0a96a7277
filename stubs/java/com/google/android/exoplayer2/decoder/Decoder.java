// Stand-in for ExoPlayer's Decoder (ExoPlayer is not served).
package com.google.android.exoplayer2.decoder;

public interface Decoder<I, O, E extends Exception> {
}
