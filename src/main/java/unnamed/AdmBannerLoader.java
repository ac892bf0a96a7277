/*
 * Wraps an AdMob AdView as a DfpBannerAd and keeps its load state. The Relay records success or
 * failure on the owner, then passes the event to loadCallback if one is set. adListener is not
 * attached to adView here; it has effect only once it is set as the view's listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner view and its load state; the view's events go on to loadCallback.
 */
public class AdmBannerLoader extends DfpBannerAd {
    public final AdView adView;
    public AdListener loadCallback;
    /**
     * Made in the field initializer, so each loader has one relay bound to it.
     */
    public final AdListener adListener = new Relay(this);

    public AdmBannerLoader(Context context) {
        this(new AdView(context));
    }

    public AdmBannerLoader(AdView adView) {
        super(adView);
        this.adView = adView;
    }

    public void onLoadRequested() {
        markLoading();
    }

    public static class Relay extends AdListener {
        public final AdmBannerLoader owner;

        public Relay(AdmBannerLoader owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded() {
            owner.setSuccessful(true);
            if (owner.loadCallback != null) {
                owner.loadCallback.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The error code reaches loadCallback unchanged.
            owner.setSuccessful(false);
            if (owner.loadCallback != null) {
                owner.loadCallback.onAdFailedToLoad(errorCode);
            }
        }

        /**
         * Only load, failure and open events are relayed; other AdListener events from the view
         * fall through to its default methods.
         */
        @Override
        public void onAdOpened() {
            if (owner.loadCallback != null) {
                owner.loadCallback.onAdOpened();
            }
        }
    }
}
