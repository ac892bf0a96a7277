/*
 * Wraps a FAN banner view for one placement and size. startLoad passes the inherited load config
 * to the SDK when one was set, and otherwise loads with defaults.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FanBannerLoader extends FanAdLoader {
    public final AdView adView;

    public FanBannerLoader(Context context, String placementId, AdSize size) {
        adView = new AdView(context, placementId, size);
    }

    @Override
    public void startLoad() {
        if (loadAdConfig != null) {
            adView.loadAd(loadAdConfig);
        } else {
            adView.loadAd();
        }
    }
}
