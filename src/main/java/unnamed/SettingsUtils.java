package unnamed;

import android.content.Context;

/**
 * The app's own settings (the saved system sounds), kept apart from the default preferences that
 * SearchActivity clears.
 */
public class SettingsUtils {
    public static final String NAME = "settings";

    /**
     * Written with apply, which updates memory at once and disk later.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
