package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Holder of an SDK native loader built by B; the loaded ads go straight to its listeners.
 */
public abstract class NativeLoaderHolder<B> extends NativeAdHolder {

    /** Listens to the SDK loader of this holder. */
    public abstract class LoadListener extends AdListener {
    }

    @Override
    public boolean isLoaded() {
        // Always false, since loaded ads go to the listeners and none is kept here.
        return false;
    }
}
