package unnamed;

import android.graphics.Rect;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Copies an AccessibilityNodeInfoCompat's bounds in parent coordinates into the given Rect; any
 * other node type fails the cast.
 */
public final class ParentBoundsReader implements BoundsProvider<AccessibilityNodeInfoCompat> {
    public void readBoundsInParent(Object node, Rect r) {
        AccessibilityNodeInfoCompat n = (AccessibilityNodeInfoCompat) node;
        n.getBoundsInParent(r);
    }
}
