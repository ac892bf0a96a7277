// Stand-in for ExoPlayer's TrackSelectionArray (ExoPlayer is not served).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
