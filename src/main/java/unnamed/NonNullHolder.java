/*
 * Wraps a value that must not be null; the constructor rejects null with IllegalArgumentException,
 * and the final field never changes.
 */
package unnamed;

public class NonNullHolder<T> {

    public final T value;

    public NonNullHolder(T holding) {
        if (holding == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        this.value = holding;
    }

}
