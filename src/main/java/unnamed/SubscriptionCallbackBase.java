package unnamed;

import android.media.browse.MediaBrowser;

/**
 * A platform subscription callback that holds the listener it reports to.
 */
public class SubscriptionCallbackBase<T extends SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
    public final T listener;

    /**
     * The listener is fixed for the callback's whole life.
     */
    public SubscriptionCallbackBase(T listener) {
        this.listener = listener;
    }
}
