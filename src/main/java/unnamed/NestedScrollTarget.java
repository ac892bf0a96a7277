package unnamed;

public interface NestedScrollTarget extends NestedScrollingView {

    /**
     * Stops the nested scroll of the given type.
     */
    void stopNestedScroll(int nestedScrollType);

}
