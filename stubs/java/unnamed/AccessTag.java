// Stand-in for the access tag the compiler gave ExoPlayer's DefaultEbmlReader (ExoPlayer is not served).
package unnamed;

public final class AccessTag {
}
