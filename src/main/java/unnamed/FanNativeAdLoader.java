/*
 * Wraps a FAN native ad for one placement. startLoad always builds a fresh load config that
 * carries the inherited adListener, and setNativeAdListener stores its listener as the inherited
 * loadCallback.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.NativeAd;

public class FanNativeAdLoader extends FanAdLoader {
    public final NativeAd adData;

    public FanNativeAdLoader(Context context, String placementId) {
        adData = new NativeAd(context, placementId);
    }

    public void setNativeAdListener(FanNativeAdListener listener) {
        loadCallback = listener;
    }

    @Override
    public void startLoad() {
        adData.loadAd(adData.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
