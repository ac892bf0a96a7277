/*
 * Deferred callback that reports an ad load failure, with its Integer error code, to the loader's
 * AdListener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class FailedAdNotifier extends NativeAdHolder.ResultCallback<Integer> {

    public final AdLoaderListener owner;

    public FailedAdNotifier(AdLoaderListener owner, Integer value) {
        // ResultCallback is an inner class, so the super call names its enclosing instance,
        // owner.owner, explicitly.
        owner.owner.super(value);
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isCached) {
        AdListener listener = owner.owner.loadCallback;

        // Nothing is reported when there is no listener or the result was cached.
        if (null != listener && !isCached) {
            listener.onAdFailedToLoad(value);
        }
    }
}
