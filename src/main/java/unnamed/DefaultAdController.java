/*
 * Base controller for native ad slots. It holds one load listener per slot size and the banner
 * view last shown. showAdView swaps a slot's content for an ad view and reports the load.
 * showDefaultAd is the path taken when no network serves the slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DefaultAdController extends AdControllerImpl {

    public DefaultAdController(Context context) {
        super(context);
    }

    /**
     * Banner and medium use the small loader type, and large and rectangle use the large one. Each
     * listener is its own instance bound to this controller.
     */
    public final AdLoadListener bannerListener = new NativeSmallAdLoader(this);
    public final AdLoadListener largeListener = new NativeLargeAdLoader(this);
    public final AdLoadListener mediumListener = new NativeSmallAdLoader(this);
    public final AdLoadListener rectangleListener = new NativeLargeAdLoader(this);
    /** The banner view last shown. */
    public View adView;

    /**
     * Static accessors for outside code. getLoadListener returns the large listener, and
     * getAdLoadListener returns the banner one.
     */
    public static View getAdView(DefaultAdController controller) {
        return controller.adView;
    }

    public static AdLoadListener getLoadListener(DefaultAdController controller) {
        return controller.largeListener;
    }

    public static AdLoadListener getAdLoadListener(DefaultAdController controller) {
        return controller.bannerListener;
    }

    public void showAdView(ViewGroup container, View view, InlineAdCallback callback) {
        adView = view;
        // Clearing first leaves the slot holding only this ad. It becomes visible only after the
        // view is added.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        // Reported only once the view is in place and visible.
        AdRenderer.notifyAdLoaded(view, container, callback);
    }

    public void logRequest(String type, AdNetwork network) {
        // getSimpleName gives the runtime subclass, so a line reads like "DefaultAdController, Ad
        // is loading [net: ADM, type: banner]" for a type such as banner.
        Logger.log(getClass().getSimpleName() + ", Ad is loading [net: " + network.name() + ", type: " + type + "]");
    }

    public void logAdLoaded(String type, AdNetwork network) {
        Logger.log(getClass().getSimpleName() + ", Ad is loaded [net: " + network.name() + ", type: " + type + "]");
    }

    /** No network is enabled for the slot. */
    public void showDefaultAd(ViewGroup container, AdConfig adConfig) {
        onNoAd(container, adConfig);
    }
}
