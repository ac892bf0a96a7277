/*
 * An AdBannerView that adds only a context constructor and no behaviour of its own.
 */
package unnamed;

import android.content.Context;

public class CleverAdController extends AdBannerView {

    public CleverAdController(Context context) {
        super(context);
    }
}
