/*
 * Builds a rate-us dialog from the dialog_rate layout and fills its icon and title from the given
 * resources. It keeps the rate and exit buttons so that setListener can give both the same click
 * handler. The dialog is created in the constructor but appears only when show() is called. The
 * constructor attaches no click handlers, so setListener belongs before show.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

/**
 * "Rate us" dialog with a rate and an exit button; the listener handles both.
 */
public class RateDialog {
    public final AlertDialog dialog;
    public final View rateButton;
    public final View exitButton;

    public RateDialog(Activity activity, int iconRes, int messageRes) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.text_title)).setText(messageRes);
        rateButton = view.findViewById(R.id.btn_rate);
        exitButton = view.findViewById(R.id.btn_exit);
        // The dialog is built around the inflated view under a light alert theme, but it is not
        // shown yet.
        dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert).setView(view).create();
    }

    public void setListener(RateDialogListener listener) {
        rateButton.setOnClickListener(listener);
        exitButton.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }
}
