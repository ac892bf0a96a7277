/*
 * On any click, dismisses the dialog this listener was built with, so a button closes its own
 * dialog and no other.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class AdChoiceDialogClickListener implements View.OnClickListener {
    public final AdChoiceClickListener owner;
    public final Dialog dialog;

    public AdChoiceDialogClickListener(AdChoiceClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
