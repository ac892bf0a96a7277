/*
 * Click handler for a reset dialog that restores the default sound for one ringtone type. Any
 * click dismisses the dialog; only the OK button writes a new default, taken from a
 * preference-stored URI whose file still exists or else from RingtoneManager's default for that
 * type, and then shows a confirmation.
 */
package unnamed;

import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

public class ResetRingtoneListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final SettingTab tab;
    public final int ringtoneType;

    public ResetRingtoneListener(SettingTab tab, AlertDialog dialog, int ringtoneType) {
        this.tab = tab;
        this.dialog = dialog;
        this.ringtoneType = ringtoneType;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so both buttons close the dialog.
        dialog.dismiss();
        if (view.getId() == R.id.btn_ok) {
            // Any other exception during the reset is swallowed without feedback.
            try {
                // Ringtone key and message are the fallback, so any type other than notification
                // or alarm is treated as a ringtone.
                int messageResource = R.string.toast_reset_ringtone_successfully;
                String key = "DEFAULT_RINGTONE";
                if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
                    key = "DEFAULT_NOTIFICATION";
                    messageResource = R.string.toast_reset_notification_successfully;
                } else if (ringtoneType == RingtoneManager.TYPE_ALARM) {
                    key = "DEFAULT_ALARM";
                    messageResource = R.string.toast_reset_alarm_successfully;
                }
                String prefString = AdRenderer.getPrefString(tab.activity, key, null);
                Uri defaultUri = null;
                // A stored URI is kept only if its file exists; otherwise the system default for
                // the type is used.
                if (!ArrayUtils.isEmpty(prefString)) {
                    defaultUri = Uri.parse(prefString);
                    boolean isFileExisting = AdRenderer.isUriFileExisting(tab.activity, defaultUri);
                    if (!isFileExisting) {
                        defaultUri = null;
                    }
                }
                if (defaultUri == null) {
                    defaultUri = RingtoneManager.getDefaultUri(ringtoneType);
                }
                // A failure to write the setting shows an error toast and skips the confirmation.
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(tab.activity, ringtoneType, defaultUri);
                } catch (Throwable ignore) {
                    ListUtils.showToast(tab.activity, R.string.toast_error);
                    return;
                }
                SettingTab.showConfirmDialog(tab, messageResource);
            } catch (Throwable ignore) {
            }
        }
    }
}
