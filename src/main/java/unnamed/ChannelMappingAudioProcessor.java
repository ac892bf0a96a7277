/*
 * Reorders, drops or repeats the interleaved channels of two-byte audio samples according to a
 * channel map. A map placed in pendingChannelMap takes effect only at the next configure call.
 * That call checks the format, records the input rate and channel count, and decides whether the
 * processor is active. queueInput writes remapped frames into a reused direct buffer, which
 * getOutput hands out once. The stream counts as ended once queueEndOfStream was called and that
 * output has been taken.
 */
package unnamed;

import android.support.v4.util.Preconditions;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ChannelMappingAudioProcessor implements AudioProcessor {
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public boolean inputEnded;
    public int[] pendingChannelMap;
    public int inputChannelCount = -1;
    public int inputSampleRate = -1;
    public int[] channelMap;
    public boolean channelMapChanged;

    @Override
    public final int getOutputChannelCount() {
        return this.channelMap == null ? this.inputChannelCount : this.channelMap.length;
    }
    @Override
    public final int getOutputSampleRateHz() {
        return this.inputSampleRate;
    }
    @Override
    public final int getOutputEncoding() {
        return 2;
    }
    @Override
    public final boolean configure(int sampleRateHz, int channelCount, int encoding) throws AudioProcessor.UnhandledFormatException {
        // The pending map is adopted here, so a change in the map alone makes this return true
        // even when the rate and channel count are unchanged.
        boolean mapChanged = !Arrays.equals(this.pendingChannelMap, this.channelMap);
        this.channelMap = this.pendingChannelMap;
        if (this.channelMap == null) {
            this.channelMapChanged = false;
            return mapChanged;
        }
        if (encoding != 2) {
            throw new AudioProcessor.UnhandledFormatException(sampleRateHz, channelCount, encoding);
        }
        // Returns false only when the map, the rate and the channel count are all unchanged.
        if (!mapChanged && this.inputSampleRate == sampleRateHz && this.inputChannelCount == channelCount) {
            return false;
        }
        this.inputSampleRate = sampleRateHz;
        this.inputChannelCount = channelCount;
        // The processor is active when the output channel count differs or any slot points at
        // another index. For example, map {1,0} on 2 channels swaps them and is active, while
        // {0,1} is not.
        this.channelMapChanged = channelCount != this.channelMap.length;
        for (int i = 0; i < this.channelMap.length; i++) {
            int channelIndex = this.channelMap[i];
            // A map entry naming a channel the input lacks rejects the format.
            if (channelIndex >= channelCount) {
                throw new AudioProcessor.UnhandledFormatException(sampleRateHz, channelCount, encoding);
            }
            this.channelMapChanged |= channelIndex != i;
        }
        return true;
    }
    @Override
    public final boolean isEnded() {
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }
    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return byteBuffer;
    }
    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }
    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
    }
    @Override
    public final boolean isActive() {
        return this.channelMapChanged;
    }
    @Override
    public final void reset() {
        flush();
        this.buffer = EMPTY_BUFFER;
        this.inputChannelCount = -1;
        this.inputSampleRate = -1;
        this.channelMap = null;
        this.pendingChannelMap = null;
        this.channelMapChanged = false;
    }
    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        Preconditions.checkState(this.channelMap != null);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Output size is the number of whole input frames times the output channels times two
        // bytes. For example, 400 bytes of 2-channel input with a 1-entry map gives 400/4 = 100
        // frames, so 200 bytes.
        int length = (((limit - position) / (this.inputChannelCount * 2)) * this.channelMap.length) * 2;
        // The buffer grows only when it is too small; otherwise it is cleared and reused, so an
        // output buffer already handed out is overwritten by the next queueInput.
        if (this.buffer.capacity() < length) {
            this.buffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        while (position < limit) {
            for (int i : this.channelMap) {
                // Absolute reads leave the input position alone; it is moved to the limit once,
                // after all frames are copied.
                this.buffer.putShort(inputBuffer.getShort((i * 2) + position));
            }
            position += this.inputChannelCount * 2;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) this.buffer).flip();
        this.outputBuffer = this.buffer;
    }
}
