/*
 * Turns banner ad events into container updates and callback calls through AdRenderer. On load, a
 * config that AdRenderer does not treat as a custom layout gets the holder's ad view as the
 * container's only child and is made visible. A custom layout only gets the loaded notification. A
 * load failure becomes a message with the banner prefix, and an opened ad is reported as a click.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import android.view.View;

public final class BannerAdListener extends AdListener {
    public final DfpBannerAd adHolder;
    public final AdContainer adConfig;
    public final ViewGroup container;
    public final InlineAdCallback adCallback;

    public BannerAdListener(DfpBannerAd dfpBannerAd, AdContainer adContainer, ViewGroup viewGroup, InlineAdCallback adCallback) {
        this.adHolder = dfpBannerAd;
        this.adConfig = adContainer;
        this.container = viewGroup;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The numeric error code is turned into text before the prefix is added and the message is
        // passed on.
        AdRenderer.notifyAdFailed(this.container, this.adCallback, AdErrorLogger.newBuilderWith("DFP (Banner): ").append(AdUtils.errorCodeMessage(i)).toString());
    }

    @Override
    public void onAdLoaded() {
        View publisherAdView = this.adHolder.publisherAdView;
        if (!AdRenderer.isCustomLayout(this.adConfig)) {
            try {
                // Earlier children are removed so only this ad shows.
                this.container.removeAllViews();
                this.container.addView(publisherAdView);
                this.container.setVisibility(View.VISIBLE);
                AdRenderer.notifyAdLoaded(publisherAdView, this.container, this.adCallback);
                return;
            } catch (Throwable th) {
                // If attaching the view throws, the error is reported instead of the loaded
                // notification.
                AdErrorLogger.showErrorMessage(th, AdErrorLogger.newBuilderWith("DFP (Banner): "), this.container, this.adCallback);
                return;
            }
        }
        AdRenderer.notifyAdLoaded(publisherAdView, this.container, this.adCallback);
    }

    @Override
    public void onAdOpened() {
        AdRenderer.notifyAdClicked(this.container, this.adCallback);
    }
}
