// Stand-in for ExoPlayer's Util (ExoPlayer is not served).
package unnamed;

public final class UserAgentProvider {

    /** Returns timestamp * multiplier / divisor without overflowing where the factors divide. */
    public static long scaleTimestamp(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }
}
