// Stand-in for ExoPlayer's Util (R8 name).
package unnamed;

import android.content.Context;
import android.os.Build;

public class Cw {
    // getUserAgent
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
