/*
 * Serves as the click listener of the write-settings dialog's buttons. Any click first dismisses
 * the dialog, and only the OK button on API 23 (M) or later goes on to open the system's
 * write-settings page for this app's package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.PermissionActivity;

/**
 * Handles the write-settings dialog: OK opens the system page that grants it, close only dismisses.
 */
public class WriteSettingDialogListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final AlertDialog dialog;

    public WriteSettingDialogListener(PermissionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // ACTION_MANAGE_WRITE_SETTINGS exists from API 23, so on older versions OK only closes the
        // dialog.
        if (v.getId() == R.id.btn_ok && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any failure to start the page, such as no activity handling the action, is
            // swallowed; the dialog is already gone by then.
            try {
                // The package: URI points the settings page at this app.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
    }
}
