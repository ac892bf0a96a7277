package unnamed;

/**
 * Keeps the listeners registered with an owner.
 */
public class ListenerRegistry {

    /** A registered listener. */
    public interface Listener {
    }
}
