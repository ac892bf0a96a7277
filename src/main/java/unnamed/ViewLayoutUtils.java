package unnamed;

import android.view.View;

public class ViewLayoutUtils {

    /** Sets the view's bounds at once, without a layout pass. */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // No requestLayout is made, so the next layout pass can overwrite these bounds.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
