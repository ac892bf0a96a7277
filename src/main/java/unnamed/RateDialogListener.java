/*
 * Handles both buttons of a RateDialog: each click first dismisses the dialog. The rate button
 * then opens the store page for this app's own package, and any other view finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

/**
 * Rate opens the app's store page; exit finishes the screen.
 */
public class RateDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final RateDialog rateDialog;

    public RateDialogListener(Activity activity, RateDialog rateDialog) {
        this.activity = activity;
        this.rateDialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        rateDialog.dialog.dismiss();
        if (v.getId() == R.id.btn_rate)
            IntentHelper.openMarketLink(activity, activity.getPackageName());
        else activity.finish();
    }
}
