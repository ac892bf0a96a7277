package unnamed;

import android.text.TextUtils;

public class ArrayUtils {

    // Build-time switches read by the helpers; all off in this build.
    public static boolean enabled;
    public static boolean flag;
    public static boolean DEBUG;
    public static boolean legacyStorage;

    /** True when any of the values is null or empty. */
    public static boolean isEmpty(String... values) {
        // Calling isEmpty() with no arguments, or with a null array, returns true.
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBlank(String value) {
        // Whitespace-only counts as blank here, unlike isEmpty, which rejects only null and "".
        return value == null || value.trim().isEmpty();
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Text from the house-ad server may hold HTML entities and tags. */
    public static CharSequence toDisplayText(String text) {
        // Null gives "" instead of parsed text, so callers can set it on a view directly.
        return text == null ? "" : android.text.Html.fromHtml(text);
    }
}
