/*
 * Click handler for the result dialog's buttons: any click, whatever the view, only dismisses the
 * dialog it was built with.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Closes the result dialog from its close or ok button.
 */
public class ResultDialogListener implements View.OnClickListener {
    public final RingtoneActivity activity;
    public final AlertDialog dialog;

    public ResultDialogListener(RingtoneActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
