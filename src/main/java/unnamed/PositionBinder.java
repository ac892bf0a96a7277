package unnamed;

/**
 * Hands a position on to a listener.
 */
public class PositionBinder {

    /** Told the position. */
    public interface Listener {
        void onPosition(int position);
    }

    /** Holds the listener a deferred position goes to. */
    public static class Holder {
        /**
         * Public and mutable, so it can be set after the holder exists.
         */
        public Listener listener;
    }
}
