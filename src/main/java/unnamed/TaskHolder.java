package unnamed;

/**
 * Holds the task in progress and the callback waiting for it.
 */
public class TaskHolder {
    /**
     * Callers set and read both fields directly, and this class adds no logic.
     */
    public PendingTask current;
    public PendingTask.Callback callback;
}
