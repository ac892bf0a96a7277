// Stand-in for ExoPlayer's SampleStream (ExoPlayer is not served).
package unnamed;

public interface RendererStream {
}
