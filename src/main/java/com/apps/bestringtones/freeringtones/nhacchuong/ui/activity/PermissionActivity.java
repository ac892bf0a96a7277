/*
 * Base activity for the storage permission flow. requestPermissionsIfNeeded checks each permission
 * and either reports success through onPermissionResult or shows a custom dialog. The dialog
 * offers either a system request or a route to settings, depending on whether a request was
 * answered before and no rationale is due. onRequestPermissionsResult records that a request
 * happened and reports whether every permission was granted. getPermissions, getPermissionMessage
 * and onPermissionResult can be overridden; MainActivity overrides onPermissionResult.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

import unnamed.PermissionDialogClickListener;
import unnamed.WriteSettingDialogListener;
import unnamed.AdRenderer;

public class PermissionActivity extends BaseActivity {

    public void showPermissionDialog() {
        String[] permissions = getPermissions();
        // showRationale starts as true, so below API 23, or with no permissions, the dialog always
        // takes the request path.
        boolean showRationale = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
            for (int i = 0, lengthI = permissions.length; i < lengthI; i++) {
                try {
                    // The loop stops at the first permission that needs a rationale. If the check
                    // throws, the value from the previous permission is kept, and that value is
                    // true when it fails on the first one.
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                } catch (Throwable ignore) {
                    break;
                }
                if (showRationale)
                    break;
            }
        }

        boolean requestPermission = true;
        // On API 23 and up, when no rationale is due, a stored key for this permission set means a
        // request was already answered. The button then switches to settings and the hint is
        // shown. On a first launch there is no key, so requestPermission is true.
        if(!showRationale && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermission = !PreferenceManager.getDefaultSharedPreferences(this).contains(AdRenderer.getPermissionKey(permissions));

        View layout = getLayoutInflater().inflate(R.layout.dialog_layout_permissions_view, null, false);
        TextView title = layout.findViewById(R.id.text_title);
        View grantMessage = layout.findViewById(R.id.text_hint);
        View closeButton = layout.findViewById(R.id.img_close);
        TextView okButton = layout.findViewById(R.id.btn_ok);

        title.setText(getPermissionMessage());
        grantMessage.setVisibility((requestPermission ? View.GONE : View.VISIBLE));
        okButton.setText((requestPermission ? R.string.dialog_button_allow : R.string.mp_dialog_button_settings));

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setView(layout).setCancelable(false).create();
        // One listener handles both buttons; it gets the dialog and the requestPermission flag.
        PermissionDialogClickListener listener = new PermissionDialogClickListener(this, dialog, requestPermission);
        closeButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unless AdRenderer says to skip, only request code 6003 is handled; any other code is
        // ignored.
        if (!AdRenderer.shouldSkipPermissionResult(this))
            if(requestCode == 6003) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(AdRenderer.getPermissionKey(permissions), 1).apply();

                // An empty grantResults, which happens when the request is interrupted, counts as
                // denied; otherwise every result must be PERMISSION_GRANTED.
                boolean granted = (grantResults.length >= 1);
                if(granted) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                }
                onPermissionResult(granted);
            }
    }

    public void requestPermissionsIfNeeded() {
        String[] permissions = getPermissions();
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up an empty permission list counts as not granted, so the dialog is
            // shown. A check that throws keeps the value decided before it.
            granted = permissions.length >= 1;
            try {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            } catch (Throwable ignore) {
            }
        } else granted = true;

        if (granted)
            onPermissionResult(true);
        else showPermissionDialog();
    }

    public String getPermissionMessage() {
        return getString(R.string.dialog_message_grant_permission);
    }

    public String[] getPermissions() {
        return new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Does nothing here. It is called with true when every permission is already granted, and with
     * the request outcome after the system dialog.
     */
    public void onPermissionResult(boolean allow) {

    }

    public void showWriteSettingDialog() {
        // Reuses the permission dialog layout but leaves its hint view and button text as the
        // layout defines them.
        View layout = getLayoutInflater().inflate(R.layout.dialog_layout_permissions_view, null, false);
        TextView title = layout.findViewById(R.id.text_title);
        View closeButton = layout.findViewById(R.id.img_close);
        TextView okButton = layout.findViewById(R.id.btn_ok);

        title.setText(R.string.dialog_message_write_setting);

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).setView(layout).create();
        WriteSettingDialogListener listener = new WriteSettingDialogListener(this, dialog);
        closeButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the same native setup that MyApplication runs at startup, again for each activity
        // that is created.
        NativeLoader.native_setup(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
