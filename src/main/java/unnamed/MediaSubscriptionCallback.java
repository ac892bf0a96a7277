package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

/**
 * Adapts platform MediaBrowser subscription callbacks to the listener held by the base class,
 * passing each result on to that listener's outer object.
 */
public class MediaSubscriptionCallback<T extends SubscriptionListener> extends SubscriptionCallbackBase<T> {
    public MediaSubscriptionCallback(T callback) {
        super(callback);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        // The options bundle is passed to BundleUtil.prepare before it is handed on.
        BundleUtil.prepare(options);
        ((MediaBrowserCompat.k.b) this.listener).this$0$.a(parentId, MediaBrowserCompat.MediaItem.a(children), options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        // The error path prepares the options bundle too, in the same way as the success path.
        BundleUtil.prepare(options);
        ((MediaBrowserCompat.k.b) this.listener).this$0$.a(parentId, options);
    }
}
