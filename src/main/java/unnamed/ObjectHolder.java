package unnamed;

/**
 * Holds no fields, so an instance carries no data.
 */
public final class ObjectHolder {
    // The argument is not used.
    public ObjectHolder(Object obj) {
    }
}
