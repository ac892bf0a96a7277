/*
 * Passes AdMob AdListener callbacks to the shared AdRenderer notifications for one container and
 * callback. A load failure is reported with an "ADM (AdmNativeAdLoader): " prefix and a message
 * for the error code, and an opened ad counts as a click.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public final class AdmNativeAdListener extends AdListener {

    public final ViewGroup container;
    public final InlineAdCallback callback;

    public AdmNativeAdListener(ViewGroup container, InlineAdCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdRenderer.notifyAdFailed(container, callback,
                AdErrorLogger.newBuilderWith("ADM (AdmNativeAdLoader): ")
                        .append(AdUtils.errorCodeMessage(errorCode)).toString());
    }

    @Override
    public void onAdOpened() {
        AdRenderer.notifyAdClicked(container, callback);
    }

}
