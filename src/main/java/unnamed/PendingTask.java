package unnamed;

/**
 * A task that reports to a callback when it completes.
 */
public class PendingTask {

    /** Told when a task completes. */
    public interface Callback {
        /**
         * The finished task is passed in, so one callback can serve several tasks.
         */
        void onComplete(PendingTask task);
    }
}
