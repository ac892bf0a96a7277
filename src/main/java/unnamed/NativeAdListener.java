/*
 * Forwards Google Mobile Ads events for one container to AdRenderer. A load failure becomes a
 * message prefixed "DFP (NativeUnified): " followed by the error code's text, and an opened ad is
 * reported as a click.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public final class NativeAdListener extends AdListener {

    public final ViewGroup container;
    public final InlineAdCallback callback;

    public NativeAdListener(ViewGroup container, InlineAdCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String event = AdErrorLogger.newBuilderWith("DFP (NativeUnified): ")
                .append(AdUtils.errorCodeMessage(errorCode))
                .toString();
        AdRenderer.notifyAdFailed(container, callback, event);
    }

    @Override
    public void onAdOpened() {
        AdRenderer.notifyAdClicked(container, callback);
    }
}
