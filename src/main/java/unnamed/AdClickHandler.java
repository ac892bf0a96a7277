/*
 * On a click, opens the ad's URL with IntentHelper through the ad view's context, then calls
 * notifyAdEvent on the callbacks.
 */
package unnamed;

import android.view.View;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.NativeAdView;

public class AdClickHandler implements View.OnClickListener {
    public final NativeAdView adView;
    public final NativeMAdDetails details;
    public final NativeAdCallbacks callbacks;

    public AdClickHandler(NativeAdView adView, NativeMAdDetails details, NativeAdCallbacks callbacks) {
        this.adView = adView;
        this.details = details;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        // The ad view's context is used rather than the clicked view's, so each view given this
        // handler opens the same ad.
        IntentHelper.openWebUrl(adView.getContext(), details.getUrl());
        callbacks.notifyAdEvent();
    }
}
