// Stand-in for ExoPlayer's PlaybackParameters (ExoPlayer is not served).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
