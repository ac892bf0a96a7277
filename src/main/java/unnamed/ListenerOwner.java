package unnamed;

/**
 * The owner a ListenerHolder acts for.
 */
public interface ListenerOwner {
}
