/*
 * Base for Audience Network ad holders. load marks the holder loading, then calls the subclass's
 * startLoad. The holder is its own SDK listener: it records success or failure, then relays each
 * event to loadCallback. useLoadAdConfig and loadAdConfig are only stored here and are not read in
 * this class.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.LoadAdConfig;
import com.facebook.ads.NativeAdListener;

/**
 * An Audience Network ad and its load state; its events go on to loadCallback. The listener goes
 * in a LoadAdConfig when useLoadAdConfig is set, else straight on the ad.
 */
public abstract class FanAdLoader extends NativeAdHolder implements NativeAdListener {
    public AdListener loadCallback;
    /**
     * The holder itself, kept as a field for subclasses to hand to the SDK.
     */
    public final NativeAdListener adListener = this;
    public boolean useLoadAdConfig = true;
    public LoadAdConfig loadAdConfig;

    public void load() {
        // Marked before startLoad, so the state is set even if the SDK answers at once.
        markLoading();
        startLoad();
    }

    public abstract void startLoad();

    @Override
    public boolean isLoaded() {
        return successful;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // State is recorded before relaying, so loadCallback already sees isLoaded true.
        setSuccessful(true);
        // With no loadCallback, events still update the load state.
        if (loadCallback != null) {
            loadCallback.onAdLoaded(ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A failure clears success, so isLoaded returns false.
        setSuccessful(false);
        if (loadCallback != null) {
            loadCallback.onError(ad, error);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (loadCallback != null) {
            loadCallback.onAdClicked(ad);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (loadCallback != null) {
            loadCallback.onLoggingImpression(ad);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Media events go only to callbacks that are NativeAdListener, since a plain AdListener
        // has no such method.
        if (loadCallback instanceof NativeAdListener) {
            ((NativeAdListener) loadCallback).onMediaDownloaded(ad);
        }
    }
}
