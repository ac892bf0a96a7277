// Stand-in for ExoPlayer's SubtitleDecoderException (ExoPlayer is not served).
package com.google.android.exoplayer2.text;

public class SubtitleDecoderException extends Exception {
}
