/*
 * Click handler for a confirm dialog built elsewhere. Any click dismisses the dialog, and only the
 * OK button, when a callback is set, runs the confirm action.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

public class ConfirmDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final RingtoneActivity.ConfirmCallback callback;

    /**
     * The activity parameter is not kept.
     */
    public ConfirmDialogListener(RingtoneActivity activity, AlertDialog dialog, RingtoneActivity.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.btn_ok && callback != null) {
            callback.onConfirm();
        }
    }
}
