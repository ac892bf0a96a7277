/*
 * isAnyEmpty passes the whole array to ArrayUtils.isEmpty rather than checking each element.
 */
package unnamed;

public class StringUtil {
    public static boolean isAnyEmpty(String[] values) {
        return ArrayUtils.isEmpty(values);
    }
}
