package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

import java.io.File;

/**
 * Handles the "set as" option buttons in the ringtone dialog for a single file.
 */
public class SetAsDialogListener implements View.OnClickListener {
    public final RingtoneActivity activity;
    public final AlertDialog dialog;
    public final File file;

    public SetAsDialogListener(RingtoneActivity activity, AlertDialog dialog, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(final View view) {
        // The dialog is dismissed before the action runs, whichever button was pressed, including
        // ids that match no case.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.btn_set_as_ringtone:
                // The icon is set before applySetAs is called, so that call runs with the icon
                // for the chosen target.
                activity.iconRes = R.drawable.ic_set_as_phone_ringtone_layer;
                // The false argument is the same for all three targets; only iconRes tells them
                // apart here.
                activity.applySetAs(file, false);
                break;
            case R.id.btn_set_as_alarm:
                activity.iconRes = R.drawable.ic_set_as_alarm_layer;
                activity.applySetAs(file, false);
                break;
            case R.id.btn_set_as_notification:
                activity.iconRes = R.drawable.ic_set_as_notification_layer;
                activity.applySetAs(file, false);
                break;
            case R.id.btn_set_as_contact:
                // The contact option only opens the picker, with no icon change and no
                // applySetAs call for the file.
                activity.pickContact();
                break;
        }
    }
}
