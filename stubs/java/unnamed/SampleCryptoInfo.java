// Stand-in for ExoPlayer's CryptoInfo (ExoPlayer is not served).
package unnamed;

public final class SampleCryptoInfo {
}
