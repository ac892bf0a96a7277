/*
 * Drives a MotionLayout animation from how far its parent AppBarLayout has collapsed. When the
 * view is attached to a window directly under an AppBarLayout, it registers itself as an offset
 * listener. Each offset change then becomes the motion progress.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.customview;

import android.content.Context;
import android.support.constraint.motion.MotionLayout;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.ViewParent;

public class CollasibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {
    public CollasibleToolbar(Context context) {
        super(context);
    }

    public CollasibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollasibleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * verticalOffset runs from 0 when the bar is expanded down to minus the total scroll range
     * when it is fully collapsed. With a range of 200, an offset of -50 gives progress 0.25.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarLayout == null) {
            return;
        }
        // Maps the collapsed fraction of the app bar to the motion progress.
        setProgress((float) -verticalOffset / (float) appBarLayout.getTotalScrollRange());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only when the direct parent is an AppBarLayout; under any other
        // parent, scrolling leaves the progress untouched.
        ViewParent appBarLayout = getParent();
        if (appBarLayout instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(this);
        }
    }
}
