package unnamed;

import android.graphics.Rect;

public final class ParentBoundsReader implements BoundsProvider<NodeInfoWrapper> {
    public void readBoundsInParent(Object node, Rect r) {
        NodeInfoWrapper n = (NodeInfoWrapper) node;
        n.info.getBoundsInParent(r);
    }
}
