/*
 * Handles the permission dialog's buttons. OK either requests the activity's permissions again or
 * opens the app's system settings page, depending on canRequest, and the close icon passes false
 * to the activity's onPermissionResult.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.PermissionActivity;

public class PermissionDialogClickListener implements View.OnClickListener {
    public final boolean canRequest;
    public final PermissionActivity activity;
    public final AlertDialog dialog;


    public PermissionDialogClickListener(PermissionActivity activity, AlertDialog dialog,boolean canRequest){
        this.activity = activity;
        this.dialog = dialog;
        this.canRequest = canRequest;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed on every click, including ids that match neither case.
        dialog.dismiss();
        switch (v.getId()){
            case R.id.btn_ok:
                if(canRequest){
                    // Below API 23 nothing is requested, so OK only dismisses the dialog.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        ActivityCompat.requestPermissions(activity, activity.getPermissions(), 6003);
                    }
                }else{
                    // open the app's system settings page
                    try{
                        // The package URI points the details screen at this app's own entry.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+ activity.getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // NEW_TASK lets the settings screen start in its own task; any failure to
                        // launch, such as there being no handler, is swallowed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }catch (Throwable ignored){
                    }
                }
                break;
            case R.id.img_close:
                activity.onPermissionResult(false);
                break;
        }
    }
}
