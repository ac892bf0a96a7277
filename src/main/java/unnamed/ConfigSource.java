/*
 * A key-value lookup where each caller supplies its own default.
 */
package unnamed;

public interface ConfigSource {

    String getValue(String key, String defValue);
}
