package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * Adapts platform MediaBrowser subscription callbacks to the listener held by the base class,
 * passing each result on to that listener.
 */
public class MediaSubscriptionCallback<T extends SubscriptionListener> extends SubscriptionCallbackBase<T> {
    public MediaSubscriptionCallback(T callback) {
        super(callback);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        // The options bundle gets the app class loader before it is handed on.
        MediaSessionCompat.ensureClassLoader(options);
        this.listener.onChildrenLoaded(parentId, MediaBrowserCompat.MediaItem.fromMediaItemList(children), options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        // The error path prepares the options bundle too, in the same way as the success path.
        MediaSessionCompat.ensureClassLoader(options);
        this.listener.onError(parentId, options);
    }
}
