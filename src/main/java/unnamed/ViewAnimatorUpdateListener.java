package unnamed;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

/**
 * Forwards every animation frame to an AnimationUpdateListener, together with the view captured at
 * construction.
 */
public class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationUpdateListener updateListener;
    public final View view;

    /**
     * The animator argument is accepted but not stored.
     */
    public ViewAnimatorUpdateListener(ViewPropertyAnimatorCompat animator, AnimationUpdateListener updateListener, View view) {
        this.updateListener = updateListener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        updateListener.onAnimationUpdate(view);
    }
}
