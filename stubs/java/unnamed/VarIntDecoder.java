// Stand-in for ExoPlayer's VarintReader (ExoPlayer is not served).
package unnamed;

public final class VarIntDecoder {
}
