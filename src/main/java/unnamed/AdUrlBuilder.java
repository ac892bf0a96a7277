/*
 * Builds request URLs on BASE_URL for an ad id: either the id alone, passed through UrlFormatter,
 * or a full query giving language, app and SDK codes, package and install times.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class AdUrlBuilder
{
    public static final String BASE_URL = UrlConstants.HOST_PREFIX + "mad." + UrlConstants.HOST_SUFFIX;
    public static int appCode = 0;
    public static String packageName = null;
    
    public static String buildEncodedUrl(int adId)
    {
        return UrlFormatter.format(BASE_URL + UrlConstants.ID_PARAM + adId);
    }
    
    public static String buildUrl(Context context, int adId)
    {
        // Package name and version code are cached in statics. While the looked-up code is 0 or
        // below (0 is the default passed in), the lookup repeats on every call.
        if (appCode <= 0 || packageName == null)
        {
            packageName = context.getPackageName();
            appCode = IntentHelper.getVersionCode(context, packageName, 0);
        }
        
        // Index 0 is sent as first_install_time and index 1 as last_update_time, so the array must
        // hold at least two entries.
        long[] installTimes = IntentHelper.getInstallTimes(context, packageName);
        String language = Locale.getDefault().getLanguage();
        StringBuilder url = new StringBuilder(BASE_URL);
        url.append(UrlConstants.ID_PARAM);
        url.append(adId);
        url.append(UrlConstants.LANGUAGE_PARAM);
        url.append(language);
        url.append("&app_code=");
        url.append(appCode);
        url.append("&sdk_code=2");
        url.append(UrlConstants.SDK_INT_PARAM);
        url.append(Build.VERSION.SDK_INT);
        url.append(UrlConstants.PACKAGE_PARAM);
        url.append(packageName);
        url.append("&first_install_time=");
        url.append(installTimes[0]);
        url.append("&last_update_time=");
        url.append(installTimes[1]);
        return url.toString();
    }
}
