/*
 * Passes a finished task's completion on once and clears the holder's task state.
 */
package unnamed;

public class ForwardingCallback implements PendingTask.Callback {
  public final TaskHolder holder;

  public ForwardingCallback(TaskHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onComplete(PendingTask task) {
    holder.current = null;
    if (holder.callback != null) {
      holder.callback.onComplete(task);
      // Cleared after the call, so a later completion is not forwarded again unless a new callback
      // is set.
      holder.callback = null;
    }
  }
}
