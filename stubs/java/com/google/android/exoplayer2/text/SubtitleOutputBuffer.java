// Stand-in for ExoPlayer's SubtitleOutputBuffer (ExoPlayer is not served).
package com.google.android.exoplayer2.text;

public class SubtitleOutputBuffer {
}
