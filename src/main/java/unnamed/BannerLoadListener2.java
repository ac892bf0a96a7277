package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

public class BannerLoadListener2 extends AdLoadCallbacks.AdLoadListener {

    public final DefaultAdController host;

    public BannerLoadListener2(DefaultAdController host) {
        this.host = host;
    }
    @Override
    public void onAdLoad(final ViewGroup container, String content) {
        AdConfig config = getAdConfig();
        // Passes the config to the listener before any network is chosen.
        AdLoadCallbacks.AdLoadListener listener = DefaultAdController.getAdLoadListener(host);
        if (listener != null) {
            listener.onAdConfigLoaded(container, config);
        }
        AdContainer adContainer = DefaultAdController.getAdLoadListener(host).createContainer(config);
        // FAN is tried first, then AdMob; with neither enabled the host loads its own banner.
        if (AdRenderer.isFanEnabled(host.context)) {
            host.trackLoad("Banner", AdNetwork.FAN);
            AdLoader.loadFanNativeBanner(host.context, container, NativeBannerAdView.Type.HEIGHT_50, adContainer, DefaultAdController.getAdLoadListener(host));
        } else if (AdRenderer.isAdmobEnabled(host.context)) {
            host.trackLoad("Native small|Smart banner", AdNetwork.ADM);
            // With AdMob, OFF picks a smart banner, UNIFIED picks a unified native ad, and
            // anything else picks a native advanced ad.
            if (AdRenderer.isPlacementAllowed(AdMode.OFF)) {
                AdLoader.loadSmartBanner(host.context, container, DefaultAdController.getAdLoadListener(host));
            } else if (AdRenderer.isPlacementAllowed(AdMode.UNIFIED)) {
                AdLoader.loadAdmNativeUnified(host.context, container, NativeAdSize.NATIVE_SMALL, adContainer, DefaultAdController.getAdLoadListener(host));
            } else {
                AdLoader.loadAdmNativeAdvance(host.context, container, NativeAdSize.NATIVE_SMALL, adContainer, DefaultAdController.getAdLoadListener(host));
            }
        } else {
            host.loadBannerAd(container, config);
        }
    }
}
