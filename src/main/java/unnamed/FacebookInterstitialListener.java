package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final DfpAdOwner host;

    public FacebookInterstitialListener(DfpAdOwner dfpAdOwner) {
        this.host = dfpAdOwner;
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.host.listener.onClicked(AdNetwork.FAN);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.host.listener.onLoaded(AdNetwork.FAN);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.host.handler.post(new InterstitialErrorTask(this, adError));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.host.listener.onClosed(AdNetwork.FAN);
        this.host.reload();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.host.listener.onOpened(AdNetwork.FAN);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
