// Stand-in for ExoPlayer's Decoder (ExoPlayer is not served).
package unnamed;

public interface BufferDecoder<I, O, E extends Exception> {
}
