/*
 * Implements the Facebook AdListener for one AbstractFacebookAdapter. The adapter's adListener is
 * read at each event, so it can be set or replaced after loading starts.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Marks the adapter's load as done and hands the SDK's events on to the adapter's listener.
 */
public class AdapterAdListener implements AdListener {
    public final AbstractFacebookAdapter adapter;

    public AdapterAdListener(AbstractFacebookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The flag is set before forwarding, so the listener already sees the adapter as failed.
        adapter.setSuccessful(false);
        if (adapter.adListener != null) {
            adapter.adListener.onError(ad, adError);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adapter.setSuccessful(true);
        if (adapter.adListener != null) {
            adapter.adListener.onAdLoaded(ad);
        }
    }

    /**
     * Clicks and impressions change no state and are only passed on.
     */
    @Override
    public void onAdClicked(Ad ad) {
        if (adapter.adListener != null) {
            adapter.adListener.onAdClicked(ad);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (adapter.adListener != null) {
            adapter.adListener.onLoggingImpression(ad);
        }
    }
}
