package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Confirmed contact ringtone for a file already on disk: the contact picker opens.
 */
public class SetContactCallback implements RingtoneActivity.ConfirmCallback {
    public final RingtoneActivity activity;

    public SetContactCallback(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // No download step here, since the file is already on disk.
        activity.pickContact();
    }
}
