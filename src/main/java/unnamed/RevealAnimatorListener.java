/*
 * Listens to a bounds animation and, when it ends normally, applies the final clip bounds and sets
 * the view's left, top, right and bottom edges. A cancel sets a flag that stops those final values
 * from being written.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.support.transition.ChangeBounds;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class RevealAnimatorListener extends AnimatorListenerAdapter {
  public final View target;
  public final Rect clipBounds;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public boolean cancelled;

  public RevealAnimatorListener(ChangeBounds transition, View revealTarget, Rect clipBounds, int newLeft, int newTop, int newRight, int newBottom) {
    target = revealTarget;
    this.clipBounds = clipBounds;
    left = newLeft;
    top = newTop;
    right = newRight;
    bottom = newBottom;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A cancelled animation leaves the view wherever it stopped, because the end callback still
    // runs after a cancel.
    if (!cancelled) {
      ViewCompat.setClipBounds(target, clipBounds);
      ViewLayoutUtils.setLeftTopRightBottom(target, left, top, right, bottom);
    }
  }
}
