package unnamed;

import android.support.v4.view.NestedScrollingChild;

public interface NestedScrollTarget extends NestedScrollingChild {

    /**
     * Stops the nested scroll of the given type.
     */
    void stopNestedScroll(int nestedScrollType);

}
