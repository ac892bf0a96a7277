package unnamed;

/**
 * Drives a floating action button's shadow and background.
 */
public class FabController {

    /** The side that holds the button being driven. */
    public interface Callback {
    }
}
