/*
 * Forwards Audience Network interstitial events to the owner's event listener, tagged as FAN.
 * Errors are posted to the owner's handler and not handled inline.
 */
package unnamed;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FanInterstitialListener implements InterstitialAdListener {

  public final BaseInterstitialManager owner;

  public FanInterstitialListener(BaseInterstitialManager owner) {
    this.owner = owner;
  }

  public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
    owner.eventListener.onClosed(AdNetwork.FAN);
    // With showNextOnDismiss set, closing one interstitial immediately shows another.
    if (owner.showNextOnDismiss) {
      owner.showFanInterstitial();
    }
  }

  public void onError(com.facebook.ads.Ad ad, AdError error) {
    // Posting defers error handling to the handler's thread, after this callback returns.
    owner.handler.post(new InterstitialErrorTask(owner, error));
  }

  public void onAdLoaded(com.facebook.ads.Ad ad) {
    owner.eventListener.onLoaded(AdNetwork.FAN);
  }

  public void onAdClicked(com.facebook.ads.Ad ad) {
    owner.eventListener.onClicked(AdNetwork.FAN);
  }

  /**
   * Impressions are ignored; only display, click, load, dismiss and error are reported.
   */
  public void onLoggingImpression(com.facebook.ads.Ad ad) {
  }

  public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    owner.eventListener.onShown(AdNetwork.FAN);
  }

}
