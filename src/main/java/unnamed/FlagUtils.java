/*
 * Merges int flags with bitwise OR; flagValues holds four single-bit values.
 */
package unnamed;

public final class FlagUtils {

    public static final int[] flagValues = new int[]{
            2,
            1,
            4,
            8
    };

    public static int combineFlags(int[] flags) {
        int combinedFlag = 0;
        // A null array yields 0, the same as an empty one; all four flagValues combine to 15.
        if (flags == null) return 0;
        for (int flag : flags) {
            combinedFlag |= flag;
        }
        return combinedFlag;
    }
}
