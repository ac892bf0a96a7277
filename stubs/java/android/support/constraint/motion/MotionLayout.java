// Stand-in for constraint-layout 2.0's MotionLayout (android.support alpha, not served): a ConstraintLayout with a progress.
package android.support.constraint.motion;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class MotionLayout extends ConstraintLayout {
    /** Where the motion stands, 0 at the start and 1 at the end; there is no motion scene here. */
    public float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the value; the real one also moves the views.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
