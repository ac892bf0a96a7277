/*
 * Chooses which network fills a container with a small native ad: a 50-height Facebook native
 * banner when Facebook ads are enabled, otherwise AdMob in one of three formats chosen by the
 * native mode, and otherwise the host's default ad. Each network request is logged on the host
 * first, and the listener obtained from the host receives the load results.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

public class NativeSmallAdLoader extends AdControllerImpl.AdLoadListener {

    public final DefaultAdController host;

    public NativeSmallAdLoader(DefaultAdController host) {
        this.host = host;
    }
    public void onAdLoad(final ViewGroup container, String content) {
        AdConfig config = getConfig();
        AdControllerImpl.AdLoadListener listener = DefaultAdController.getAdLoadListener(host);
        if (listener != null) {
            listener.prepare(container, config);
        }
        AdContainer adContainer = DefaultAdController.getAdLoadListener(host).getContainer(config);
        // Facebook takes precedence, and AdMob is tried only when Facebook is disabled.
        if (AdRenderer.isFacebookEnabled(host.context)) {
            host.logRequest("Banner", AdNetwork.FAN);
            AdUtils.loadFanNativeBanner(host.context, container, NativeBannerAdView.Type.HEIGHT_50, adContainer, DefaultAdController.getAdLoadListener(host));
        } else if (AdRenderer.isAdmobEnabled(host.context)) {
            host.logRequest("Native small|Smart banner", AdNetwork.ADM);
            // Mode OFF uses a smart banner instead of a native ad, UNIFIED uses the unified native
            // format, and any other mode uses native advanced.
            if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                AdUtils.loadSmartBanner(host.context, container, DefaultAdController.getAdLoadListener(host));
            } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadAdmNativeUnified(host.context, container, NativeAdSize.NATIVE_SMALL, adContainer, DefaultAdController.getAdLoadListener(host));
            } else {
                AdUtils.loadAdmNativeAdvance(host.context, container, NativeAdSize.NATIVE_SMALL, adContainer, DefaultAdController.getAdLoadListener(host));
            }
        } else {
            host.showDefaultAd(container, config);
        }
    }
}
