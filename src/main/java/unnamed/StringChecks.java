/*
 * Hands the empty check for a String to ArrayUtils.isEmpty.
 */
package unnamed;

public class StringChecks {
    public static boolean isEmpty(String value) {
        return ArrayUtils.isEmpty(value);
    }
}
