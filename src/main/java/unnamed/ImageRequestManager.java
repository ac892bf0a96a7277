package unnamed;

/**
 * Starts and tracks image requests.
 */
public class ImageRequestManager {
}
