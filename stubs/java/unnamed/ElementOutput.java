// Stand-in for ExoPlayer's EbmlReaderOutput (ExoPlayer is not served).
package unnamed;

public interface ElementOutput {
}
