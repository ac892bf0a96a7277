/*
 * Handles a tap on a close view by calling the activity's back-press handling, but only when
 * MAdActivity.getDelay for it is zero or less.
 */
package unnamed;

import android.view.View;

import com.android.internal.madsupport.ads.MAdActivity;

public class CloseClickListener implements View.OnClickListener {
    public final MAdActivity activity;

    public CloseClickListener(MAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MAdActivity.getDelay(activity) <= 0) {
            activity.onBackPressed();
        }
    }
}
