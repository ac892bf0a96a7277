/*
 * Thin wrapper over one Gson instance. fromJson takes a reflect Type, so generic types such as a
 * TypeToken's can be parsed.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
    public Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
