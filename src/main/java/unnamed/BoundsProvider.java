package unnamed;

import android.graphics.Rect;

/**
 * Reads the bounds of a node of type T within its parent.
 */
public interface BoundsProvider<T> {
    /**
     * Fills the caller's Rect instead of returning a new one.
     */
    void readBoundsInParent(Object node, Rect r);
}
