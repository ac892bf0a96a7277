// Stand-in for ExoPlayer's SubtitleInputBuffer (ExoPlayer is not served).
package unnamed;

public class SubtitleInput {
}
