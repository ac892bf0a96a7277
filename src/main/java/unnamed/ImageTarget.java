package unnamed;

/**
 * Something an image request loads into.
 */
public interface ImageTarget {
}
