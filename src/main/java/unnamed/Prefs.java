package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad and promo settings, kept in the preferences that ListUtils.getConfigValue reads.
 */
public class Prefs {

    /**
     * Stored as a string and written with apply.
     */
    public static void put(Context context, String key, String value) {
        ListUtils.getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Time of the first run, stored on the first call.
     */
    public static long getFirstRunTime(Context context) {
        SharedPreferences preferences = ListUtils.getPreferences(context);
        long time = preferences.getLong("key_first_run_time", 0L);
        // Zero (the missing-key default) or a negative value counts as unset, so the current time
        // is saved and returned.
        if (time <= 0L) {
            time = System.currentTimeMillis();
            preferences.edit().putLong("key_first_run_time", time).apply();
        }
        return time;
    }
}
