/*
 * Relays each AdMob interstitial event to the owning manager's eventListener, tagged as ADM. Only
 * a load failure changes manager state, by clearing loading. A close calls showAdmobInterstitial
 * when showNextOnDismiss is set, which starts out true in BaseManager.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * The old manager's AdMob interstitial events, told to its listener; a closed ad loads the next.
 */
public class AdmobListener extends AdListener {
    public final BaseInterstitialManager owner;

    public AdmobListener(BaseInterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        owner.eventListener.onAdLoaded(AdNetwork.ADM);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Cleared before the listener is told, so the listener already sees loading as false.
        owner.loading = false;
        // errorCodeMessage turns the SDK's int code into the text the listener receives.
        owner.eventListener.onAdFailedToLoad(AdNetwork.ADM, AdUtils.errorCodeMessage(errorCode));
    }

    @Override
    public void onAdOpened() {
        owner.eventListener.onAdOpened(AdNetwork.ADM);
    }

    @Override
    public void onAdLeftApplication() {
        owner.eventListener.onAdLeftApplication(AdNetwork.ADM);
    }

    @Override
    public void onAdClosed() {
        owner.eventListener.onAdClosed(AdNetwork.ADM);
        if (owner.showNextOnDismiss)
            owner.showAdmobInterstitial();
    }
}
