/*
 * Wraps a FAN native banner ad for one placement. startLoad uses the inherited load config when
 * one was set, and otherwise loads with the SDK defaults.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.NativeBannerAd;

public class FanNativeBannerLoader extends FanAdLoader {
    public final NativeBannerAd nativeBannerAd;

    public FanNativeBannerLoader(Context context, String placementId) {
        nativeBannerAd = new NativeBannerAd(context, placementId);
    }

    @Override
    public void startLoad() {
        if (loadAdConfig != null) {
            nativeBannerAd.loadAd(loadAdConfig);
        } else {
            nativeBannerAd.loadAd();
        }
    }
}
