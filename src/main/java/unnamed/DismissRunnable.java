/*
 * Cancels the held dialog fragment's pending dismiss task and dismisses the dialog if it is not
 * already dismissed. It then notifies the dismiss listener once and clears it. An error while
 * dismissing is printed, and the listener is still notified.
 */
package unnamed;

public class DismissRunnable implements Runnable {
    public final AdDialogFragment dialog;

    public DismissRunnable(AdDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.removeCallbacks(dialog.dismissTask);
        if (!dialog.mDismissed) {
            try {
                dialog.dismissInternal(false);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (dialog.dismissListener != null) {
                dialog.dismissListener.onDismissed(dialog);
                dialog.dismissListener = null;
            }
        }
    }
}
