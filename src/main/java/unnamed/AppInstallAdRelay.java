/*
 * When an app-install ad arrives, marks the AdLoader holder as successful and passes the ad to the
 * holder's listener if one is set.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class AppInstallAdRelay implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final AdLoadRequester.AdLoaderBuilder holder;

    public AppInstallAdRelay(AdLoadRequester.AdLoaderBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        holder.setSuccessful(true);
        // With no listener the ad is dropped, but the holder still counts as loaded.
        if (holder.appInstallAdLoadedListener != null) {
            holder.appInstallAdLoadedListener.onAppInstallAdLoaded(ad);
        }
    }
}
