// Stand-in for ExoPlayer's DefaultTrackSelector (ExoPlayer is not served).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
