/*
 * A handle with two methods, dispose and cancel.
 */
package unnamed;

public interface RequestHandle {
    void dispose();

    void cancel();
}
