package unnamed;

import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

/**
 * Subtitle decoder whose playback position can be set.
 */
public interface SeekableSubtitleDecoder extends
    Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

    /**
     * Sets the decoder's playback position.
     *
     * @param timeUs The position.
     */
    void seekTo(long timeUs);
}
