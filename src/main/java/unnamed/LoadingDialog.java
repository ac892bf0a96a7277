package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

/**
 * Modal dialog built from a spinner layout. With a timeout above zero it dismisses itself after
 * that many milliseconds; every dismissal is reported to the listener given to show.
 */
public class LoadingDialog extends DialogHost implements DialogInterface.OnDismissListener, Runnable {
    public final AlertDialog dialog;
    public final Handler handler = new Handler();
    public DismissListener listener;

    public LoadingDialog(Activity activity, int layoutRes) {
        dialog = new AlertDialog.Builder(activity).setView(layoutRes).create();
        // Back press, timeout and dismiss() all end in onDismiss.
        dialog.setOnDismissListener(this);
    }

    public void show(DismissListener listener, long timeoutMs, boolean cancelable) {
        this.listener = listener;
        dialog.setCancelable(cancelable);
        dialog.show();
        if (timeoutMs > 0) {
            // This object is the posted callback, so dismiss() removes exactly this timeout.
            handler.postDelayed(this, timeoutMs);
        }
    }

    public void dismiss() {
        // Cancels a pending timeout so that it cannot close a later show early.
        handler.removeCallbacks(this);
        dialog.dismiss();
    }

    @Override
    public void run() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The listener stays set after dismissal until the next show replaces it.
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}
