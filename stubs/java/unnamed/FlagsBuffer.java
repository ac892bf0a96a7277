// Stand-in for ExoPlayer's decoder Buffer (ExoPlayer is not served).
package unnamed;

public abstract class FlagsBuffer {
    public int flags;

    public void clear() {
        flags = 0;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }
}
