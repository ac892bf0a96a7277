// Stand-in for ExoPlayer's EbmlReader interface (ExoPlayer is not served).
package unnamed;

public interface ElementReader {
}
