/*
 * Holds the expanded flag and a component id hint for an expandable widget, and saves or restores
 * them through a Bundle. restoreState may run before the widget is expanded again, so it tells a
 * CoordinatorLayout parent that dependent views must update.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.expandable.ExpandableWidget;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewParent;

public final class BottomSheetStateHelper {
  public final View widget;
  public boolean expanded;
  public int expandedComponentIdHint;

  public BottomSheetStateHelper(ExpandableWidget bottomSheet) {
    widget = (View) bottomSheet;
    this.expanded = false;
    this.expandedComponentIdHint = 0;
  }

  public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public void restoreState(Bundle bundle) {
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    // Only an expanded state notifies the parent; outside a CoordinatorLayout nothing is
    // dispatched.
    if (expanded) {
      ViewParent parent = widget.getParent();
      if (parent instanceof CoordinatorLayout) {
        CoordinatorLayout parentCoord = (CoordinatorLayout) parent;
        parentCoord.dispatchDependentViewsChanged(widget);
      }
    }
  }
}
