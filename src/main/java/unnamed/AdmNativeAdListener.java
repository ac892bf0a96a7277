package unnamed;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public final class AdmNativeAdListener extends AdListener {

    public final ViewGroup container;
    public final AdCallback2 callback;

    public AdmNativeAdListener(ViewGroup container, AdCallback2 callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ListUtils.reportError(container, callback,
                AdErrorLogger.create("ADM (AdmNativeAdLoader): ")
                        .append(AdLoader.getErrorMessage(errorCode)).toString());
    }

    @Override
    public void onAdOpened() {
        ListUtils.reportOpened(container, callback);
    }

}
