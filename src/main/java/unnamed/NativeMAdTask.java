package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.NativeAdView;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import java.util.List;
import java.util.Random;

/**
 * Loads the house (MAD) ads of one type off the main thread, picks one and hands it to the
 * callbacks in a view inflated for it; any failure is reported to the callbacks as no ad.
 */
public class NativeMAdTask extends AsyncTask<Void, Void, NativeMAdDetails> {
    public final Context context;
    public final NativeAdCallbacks callbacks;
    public final NativeAdType nativeType;
    public final boolean isBanner;
    public final String cacheName;
    public String error = "no ad";

    /**
     * typeBanner is not kept; only isBanner picks the layout.
     */
    public NativeMAdTask(Context context, NativeAdCallbacks callbacks, NativeAdType nativeType, boolean isBanner, boolean typeBanner, String cacheName) {
        this.context = context;
        this.callbacks = callbacks;
        this.nativeType = nativeType;
        this.isBanner = isBanner;
        // Default cache name per type; e.g. TYPE_BANNER (ordinal 1) gives "mad_1".
        this.cacheName = cacheName != null ? cacheName : "mad_" + nativeType.ordinal();
    }

    @Override
    public NativeMAdDetails doInBackground(Void... params) {
        try {
            // Ad ids after the interstitial's 0, one per ad type.
            String url = AdUrlBuilder.buildUrl(context, AdSession.AD_ID + 1 + nativeType.ordinal());
            // e.g. TYPE_NATIVE_BANNER (ordinal 2) asks for id AD_ID + 3.
            Object ads = new MadSupportLoader(context, cacheName).loadNativeAds(url, false);
            // Anything but a non-empty list, null included, ends as "no ad".
            if (ads instanceof List && !((List) ads).isEmpty()) {
                List list = (List) ads;
                // Picks one ad at random, each with an equal chance.
                NativeMAdDetails details = (NativeMAdDetails) list.get(new Random().nextInt(list.size()));
                // Fetched here so that the binders find the images in the cache.
                AdRenderer.getCachedBitmap(context, details.getIcon());
                AdRenderer.getCachedBitmap(context, details.getCover());
                return details;
            }
        } catch (Throwable e) {
            // Replaces "no ad" with the exception text that onAdError receives.
            error = String.valueOf(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(NativeMAdDetails details) {
        if (details == null) {
            // Runs on the main thread, so callbacks may touch views.
            callbacks.onAdError(error);
            return;
        }
        // Inflated without a parent, so the callbacks decide where the view goes.
        NativeAdView view = (NativeAdView) LayoutInflater.from(context)
                .inflate(isBanner ? R.layout.mad_native_banner : R.layout.mad_native_ad, null);
        callbacks.bindNativeAd(view, details);
    }
}
