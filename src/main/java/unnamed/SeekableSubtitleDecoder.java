package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Subtitle decoder whose playback position can be set.
 */
public interface SeekableSubtitleDecoder extends
    BufferDecoder<SubtitleInput, SubtitleOutput, SubtitleDecoderException> {

    /**
     * Sets the decoder's playback position.
     *
     * @param timeUs The position.
     */
    void seekTo(long timeUs);
}
