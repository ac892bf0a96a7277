/*
 * Receives a loaded GMS native app install ad and shows it in a container. Configs with a custom
 * layout go straight to AdRenderer.notifyAdLoaded. Otherwise a layout chosen by ad size and config
 * is inflated, bound to the ad by AdUtils, and made the container's only child before the callback
 * hears of success. A missing inflater, and any Throwable raised along the way, are reported as
 * failures for the same container and callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public final class NativeAppInstallBinder
  implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
  public final Context context;
  public final NativeAdSize adSize;
  public final AdContainer adConfig;
  public final ViewGroup container;
  public final InlineAdCallback callback;

  public NativeAppInstallBinder(AdContainer adConfig, ViewGroup container, InlineAdCallback callback, Context context, NativeAdSize adSize)
  {
    this.adConfig = adConfig;
    this.container = container;
    this.callback = callback;
    this.context = context;
    this.adSize = adSize;
  }
  
  @Override
  public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd)
  {
    // Custom layouts skip inflation and binding; the ad, container and callback go to
    // notifyAdLoaded unchanged.
    if (AdRenderer.isCustomLayout(adConfig))
    {
      AdRenderer.notifyAdLoaded(appInstallAd, container, callback);
      return;
    }
    try
    {
      String errorReason;
      // A null result is reported as a failure rather than thrown.
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      if (inflater != null) {
        if (adSize == NativeAdSize.NATIVE_LARGE)
        {
          int largeLayout = ResourceIds.ap_ad_adm_app_install_large;
          int largeHorizontalLayout = ResourceIds.ap_ad_adm_app_install_large_horizontal;
          // resolveToggledAttr chooses between the large and the large horizontal layout according
          // to adConfig.
          int resId_large = AdUtils.resolveToggledAttr(adConfig, true, largeLayout, largeHorizontalLayout);
          // Inflated with attachToRoot false, so the view gets the container's layout params but
          // is attached only by addView below. A root that is not a NativeAppInstallAdView fails
          // the cast and ends in the catch.
          NativeAppInstallAdView installView_large = (NativeAppInstallAdView)inflater.inflate(resId_large, container, false);
          AdUtils.bindAppInstallAd(appInstallAd, installView_large, adConfig);
          // Existing children are removed, so the container holds only this ad view.
          container.removeAllViews();
          container.addView(installView_large);
          // Success is reported only after the view is in place.
          container.setVisibility(View.VISIBLE);
          AdRenderer.notifyAdLoaded(appInstallAd, container, callback);
        }
        else
        {
          boolean isMedium = false;
          int mediumLayout = ResourceIds.ap_ad_adm_app_install_medium;
          int mediumHorizontalLayout = ResourceIds.ap_ad_adm_app_install_medium;
          // Every size other than NATIVE_LARGE inflates the medium layout; the isMedium flag
          // passed to the binder is true only for NATIVE_MEDIUM.
          int resId_medium = AdUtils.resolveToggledAttr(adConfig, true, mediumLayout, mediumHorizontalLayout);
          NativeAppInstallAdView installView_other = (NativeAppInstallAdView)inflater.inflate(resId_medium, container, false);
          if (adSize == NativeAdSize.NATIVE_MEDIUM) {
            isMedium = true;
          }
          AdUtils.bindAppInstallAdContent(appInstallAd, installView_other, adConfig, isMedium);
          container.removeAllViews();
          container.addView(installView_other);
          container.setVisibility(View.VISIBLE);
          AdRenderer.notifyAdLoaded(appInstallAd, container, callback);
        }
      } else {
        errorReason = "DFP (NativeAppInstall): LayoutInflater must not be null for NativeAppInstallAdView";
        AdRenderer.notifyAdFailed(container, callback, errorReason);
      }
    }
    catch (Throwable t)
    {
      // Catching Throwable covers inflation, cast and binding errors alike; the reported message
      // is prefixed with the ad type.
      AdErrorLogger.showErrorMessage(t, AdErrorLogger.newBuilderWith("DFP (NativeAppInstall): "), container, callback);
    }
  }
}
