package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

/**
 * Told the children of a subscribed media item, or that loading them failed.
 */
public interface SubscriptionListener {
    void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children, Bundle options);

    /**
     * Failure carries the same parent id and options, so the listener can tell which subscription
     * failed.
     */
    void onError(String parentId, Bundle options);
}
