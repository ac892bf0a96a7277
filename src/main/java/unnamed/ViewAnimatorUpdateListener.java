package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Forwards every animation frame to a ViewUpdateListener, together with the view captured at
 * construction.
 */
public class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewUpdateListener updateListener;
    public final View view;

    /**
     * The view holder argument is accepted but not stored.
     */
    public ViewAnimatorUpdateListener(AnimationViewHolder viewHolder, ViewUpdateListener updateListener, View view) {
        this.updateListener = updateListener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        updateListener.onAnimationUpdate(view);
    }
}
