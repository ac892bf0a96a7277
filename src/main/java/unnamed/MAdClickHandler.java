/*
 * When clicked, it opens the ad's URL in a browser through IntentHelper, marks a pending back on
 * the activity, sets the static MAdActivity.adReady flag, and posts the activity's finish runnable
 * to its handler. If any step throws, the remaining steps are skipped silently.
 */
package unnamed;

import android.view.View;

import com.android.internal.madsupport.ads.MAdActivity;

public class MAdClickHandler implements View.OnClickListener {

    public final MAdActivity activity;

    public MAdClickHandler(MAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            IntentHelper.openWebUrl(activity,
                    MAdActivity.getAdDetails(activity).getUrl());
            MAdActivity.setPendingBack(activity, true);
            MAdActivity.adReady = true;
            MAdActivity.getHandler(activity).post(
                    MAdActivity.getFinishRunnable(activity));
        } catch (Throwable ignored) {
        }
    }

}
