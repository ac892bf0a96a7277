/*
 * The constructor creates the banner and starts its load at once. The view is attached only when a
 * load succeeds, as a bottom-gravity child of the activity's content frame. The owning screen must
 * forward its lifecycle through pause and resume.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob smart banner for a screen; it is put at the foot of the screen once an ad has loaded.
 */
public class BannerAd {
    public static int counter;
    public Activity activity;
    public AdView adView;
    public AdListener listener;

    public BannerAd(Activity activity) {
        this.activity = activity;
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdConstants.admobSmartBannerId);
        listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                // A refreshed banner fires onAdLoaded again. The getParent check keeps the view
                // from being added a second time, which would throw.
                if (BannerAd.this.activity != null && adView != null && adView.getParent() == null)
                    ((ViewGroup) BannerAd.this.activity.findViewById(android.R.id.content)).addView(adView,
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        };
        // The listener is set before loadAd, so the first result cannot be missed.
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
        if (adView != null)
            adView.pause();
    }

    public void resume() {
        if (adView != null)
            adView.resume();
    }
}
