/*
 * Static guards: fail fast with a NullPointerException that carries a message, and treat a null
 * list as empty.
 */
package unnamed;

import java.util.List;

public class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
