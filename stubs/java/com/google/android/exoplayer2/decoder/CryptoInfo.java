// Stand-in for ExoPlayer's CryptoInfo (ExoPlayer is not served).
package com.google.android.exoplayer2.decoder;

public final class CryptoInfo {
}
