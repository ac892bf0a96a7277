// Stand-in for ExoPlayer's ogg StreamReader (ExoPlayer is not served).
package unnamed;

public class StreamReader {
    public long sampleRate;

    public long granulesToUs(long granule) {
        return granule * 1000000L / sampleRate;
    }
}
