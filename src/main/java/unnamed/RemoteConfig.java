/*
 * Parses a query string, with or without a leading path, into a key-value map once, at
 * construction. Every lookup returns the stored value, or the given default when the key is
 * absent.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The "uri" part of the remote config: query parameters read as keys and values.
 */
public class RemoteConfig implements ConfigSource {
    public static boolean flag;

    public String source;
    public Map<String, String> keys = new HashMap<>();

    public RemoteConfig(String source) {
        this.source = source;
        if (!ArrayUtils.isBlank(source)) {
            // A bare string like a=1&b=2 gets a leading question mark so that Uri reads it as a
            // query, giving the keys a and b; a repeated key keeps its first value.
            Uri uri = Uri.parse(source.contains("?") ? source : "?" + source);
            for (String key : uri.getQueryParameterNames()) {
                keys.put(key, uri.getQueryParameter(key));
            }
        }
    }

    public String get(String key, String defValue) {
        String value = keys != null ? keys.get(key) : null;
        return value != null ? value : defValue;
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    @Override
    public String getValue(String key, String defValue) {
        return get(key, defValue);
    }
}
