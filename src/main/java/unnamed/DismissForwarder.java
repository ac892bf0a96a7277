/*
 * Passes each PopupWindow dismissal straight to the listener given at construction, with no check
 * or change of its own.
 */
package unnamed;

import android.widget.PopupWindow;

public class DismissForwarder implements PopupWindow.OnDismissListener {
    public final PopupWindow.OnDismissListener target;

    public DismissForwarder(PopupWindow.OnDismissListener target) {
        this.target = target;
    }

    @Override
    public void onDismiss() {
        target.onDismiss();
    }
}
