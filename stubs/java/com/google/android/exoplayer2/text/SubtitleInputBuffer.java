// Stand-in for ExoPlayer's SubtitleInputBuffer (ExoPlayer is not served).
package com.google.android.exoplayer2.text;

public class SubtitleInputBuffer {
}
