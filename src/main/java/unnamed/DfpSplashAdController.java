/*
 * A deprecated LegacyBannerAdView that adds only a context constructor.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class DfpSplashAdController extends LegacyBannerAdView {

    public DfpSplashAdController(Context context) {
        super(context);
    }
}
