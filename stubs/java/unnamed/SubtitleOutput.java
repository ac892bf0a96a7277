// Stand-in for ExoPlayer's SubtitleOutputBuffer (ExoPlayer is not served).
package unnamed;

public class SubtitleOutput {
}
