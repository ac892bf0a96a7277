/*
 * Wraps one showAd call on an ad listener, with the container and config fixed at construction, so
 * it can run later as a Runnable.
 */
package unnamed;

import android.view.ViewGroup;

public class PostAdRunnable implements Runnable {

    public final AdDisplayManager.AdListenerBase callback;
    public final ViewGroup container;
    public final AdConfig state;

    public PostAdRunnable(AdDisplayManager.AdListenerBase callback, ViewGroup container, AdConfig state) {
        this.callback = callback;
        this.container = container;
        this.state = state;
    }

    @Override
    public void run() {
        callback.showAd(container, state);
    }
}
