/*
 * Requests a large native or rectangle ad into a view group and picks the network by which one is
 * enabled: AdMob first, then Facebook, else the host's default ad. The host prepares the container
 * before any request, and each network load reports to the host's load listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class NativeLargeAdLoader extends AdControllerImpl.AdLoadListener {

    public final DefaultAdController host;

    public NativeLargeAdLoader(DefaultAdController host) {
        this.host = host;
    }

    public void showAd(final ViewGroup viewGroup, final String s) {
        final AdConfig adConfiguration = this.getConfig();
        DefaultAdController controller = this.host;
        controller.prepareContainer(viewGroup, DefaultAdController.getLoadListener(controller), adConfiguration);
        // Fetched only after prepareContainer has run for the same config.
        final AdContainer adContainer = DefaultAdController.getLoadListener(this.host).getContainer(adConfiguration);
        if (AdRenderer.isAdmobEnabled(host.context)) {
            this.host.logRequest("Native large|Rectangle banner", AdNetwork.ADM);
            // The AdMob native mode picks the format: OFF loads a medium rectangle banner, UNIFIED
            // loads a unified native ad, and any other mode loads an advanced native ad.
            if (AdRenderer.isAdmNativeMode(AdMode.OFF)) {
                final Context context = this.host.context;
                AdControllerImpl.AdLoadListener listener = DefaultAdController.getLoadListener(this.host);
                AdUtils.loadMediumRectangle(context, viewGroup, listener);
            } else if (AdRenderer.isAdmNativeMode(AdMode.UNIFIED)) {
                AdUtils.loadAdmNativeUnified(this.host.context, viewGroup, NativeAdSize.NATIVE_LARGE, adContainer, DefaultAdController.getLoadListener(this.host));
            } else {
                AdUtils.loadAdmNativeAdvance(this.host.context, viewGroup, NativeAdSize.NATIVE_LARGE, adContainer, DefaultAdController.getLoadListener(this.host));
            }
        } else if (AdRenderer.isFacebookEnabled(this.host.context)) {
            this.host.logRequest("Native large", AdNetwork.FAN);
            AdUtils.loadFanCustomNative(this.host.context, viewGroup, adContainer, DefaultAdController.getLoadListener(this.host));
        } else {
            // When no network is enabled, the host shows its default ad.
            this.host.showDefaultAd(viewGroup, adConfiguration);
        }
    }
}
