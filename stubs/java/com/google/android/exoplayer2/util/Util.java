// Stand-in for ExoPlayer's Util (ExoPlayer is not served).
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    /**
     * Unlike ExoPlayer's, the result has no ExoPlayerLib version at its end.
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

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
