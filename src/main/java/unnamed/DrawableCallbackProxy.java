/*
 * Forwards a child drawable's invalidate and schedule callbacks to the wrapped
 * AnimatedVectorDrawableCompat, so the child's changes are redrawn and rescheduled through that
 * drawable's own callback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;

public class DrawableCallbackProxy implements Drawable.Callback {
    // callbacks are forwarded to this drawable
    public final AnimatedVectorDrawableCompat drawable;

    public DrawableCallbackProxy(AnimatedVectorDrawableCompat drawable) {
        this.drawable = drawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored in every method; each call acts on the wrapped drawable
        // itself.
        drawable.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        drawable.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        drawable.unscheduleSelf(what);
    }
}
