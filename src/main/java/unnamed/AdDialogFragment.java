package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

/**
 * "Loading ad" dialog shown for loadAdStyle seconds before an interstitial; once it is dismissed
 * the listener gets the dialog as result.
 */
public class AdDialogFragment extends DialogFragment {

    public interface AdDialogListener {
        /** result is null when the dialog could not be shown. */
        void onResult(Object result);
    }

    public interface DismissListener {
        void onDismissed(AdDialogFragment dialog);
    }

    /** Hands the dismissal on to the dialog's listener. */
    public static class ResultDismissListener implements DismissListener {
        @Override
        public void onDismissed(AdDialogFragment dialog) {
            if (dialog.listener != null) {
                dialog.listener.onResult(dialog);
            }
        }
    }

    public AdDialogListener listener;
    public int loadAdStyle;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissTask = new DismissRunnable(this);
    public DismissListener dismissListener = new ResultDismissListener();
    public boolean mDismissed;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog shows only the "loading ad" message.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.ad_loading));
        // Not cancelable, so back and outside taps do not dismiss it; only the timer or
        // dismissInternal does.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadAdStyle is in seconds. 2 → 2000 ms; 0 or less posts the dismissal at once.
        handler.postDelayed(dismissTask, loadAdStyle * 1000L);
    }

    public void dismissInternal(boolean allowStateLoss) {
        // Set before dismissing, so the flag is already true while the dismissal runs.
        mDismissed = true;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
