/*
 * Builds a confirmation AlertDialog from dialog_confirm_view with the given icon and message. One
 * click handler serves both the close and OK views. The caller sets listener and shows dialog.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

/**
 * Icon, message, close and OK; OK tells the listener.
 */
public class ConfirmDialog implements View.OnClickListener {
    public AlertDialog dialog;
    public RingtoneActivity.ConfirmCallback listener;

    public ConfirmDialog(Activity activity, int iconRes, int messageRes) {
        // Inflated with no root because the AlertDialog takes the view through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_confirm_view, null, false);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.text_title)).setText(messageRes);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert).setView(view).create();
    }

    @Override
    public void onClick(View v) {
        // Either button dismisses, before the confirm action runs.
        dialog.dismiss();
        // A null listener makes OK behave like close.
        if (v.getId() == R.id.btn_ok && listener != null)
            listener.onConfirm();
    }
}
