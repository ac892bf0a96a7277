package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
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
  public final AdCallback2 callback;

  public NativeAppInstallBinder(AdContainer paramAdConfig, ViewGroup paramContainer, AdCallback2 paramCallback, Context paramContext, NativeAdSize paramNativeAdSize)
  {
    adConfig = paramAdConfig;
    container = paramContainer;
    callback = paramCallback;
    context = paramContext;
    adSize = paramNativeAdSize;
  }
  
  @Override
  public void onAppInstallAdLoaded(NativeAppInstallAd paramNativeAppInstallAd)
  {
    // When rendering is skipped, the ad is reported as loaded and the container is left untouched.
    if (AdRenderer.isCustomLayout(adConfig))
    {
      AdRenderer.notifyAdLoaded(paramNativeAppInstallAd, container, callback);
      return;
    }
    try
    {
      String errorReason;
      // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE. A null result is reported as a
      // failure rather than thrown.
      LayoutInflater aInflater = (LayoutInflater)context.getSystemService("layout_inflater");
      if (aInflater != null) {
        if (adSize == NativeAdSize.NATIVE_LARGE)
        {
          int resId5 = ResourceIds.ap_ad_adm_app_install_large;
          int resId6 = ResourceIds.ap_ad_adm_app_install_large_horizontal;
          int resId_large = AdUtils.resolveToggledAttr(adConfig, true, resId5, resId6);
          // With attachToRoot false, the container only supplies layout params. The view is added
          // once, after the old views are removed.
          NativeAppInstallAdView installView_large = (NativeAppInstallAdView)aInflater.inflate(resId_large, container, false);
          AdUtils.bindAppInstallAd(paramNativeAppInstallAd, installView_large, adConfig);
          container.removeAllViews();
          container.addView(installView_large);
          // 0 is View.VISIBLE. Success is reported only after the view is in place.
          container.setVisibility(0);
          AdRenderer.notifyAdLoaded(paramNativeAppInstallAd, container, callback);
        }
        else
        {
          boolean isMedium = false;
          // Both choices are the medium layout. Sizes other than large and medium also land here,
          // with isMedium false.
          int resId41 = ResourceIds.ap_ad_adm_app_install_medium;
          int resId42 = ResourceIds.ap_ad_adm_app_install_medium;
          int resId_medium = AdUtils.resolveToggledAttr(adConfig, true, resId41, resId42);
          NativeAppInstallAdView installView_other = (NativeAppInstallAdView)aInflater.inflate(resId_medium, container, false);
          if (adSize == NativeAdSize.NATIVE_MEDIUM) {
            isMedium = true;
          }
          AdUtils.bindAppInstallAdContent(paramNativeAppInstallAd, installView_other, adConfig, isMedium);
          container.removeAllViews();
          container.addView(installView_other);
          container.setVisibility(0);
          AdRenderer.notifyAdLoaded(paramNativeAppInstallAd, container, callback);
        }
      } else {
        errorReason = "DFP (NativeAppInstall): LayoutInflater must not be null for NativeAppInstallAdView";
        AdRenderer.notifyAdFailed(container, callback, errorReason);
      }
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, including inflate errors, goes to the error logger together with the
      // container and callback.
      ViewGroup localViewGroup = container;
      AdCallback2 localAdCallback2 = callback;
      AdErrorLogger.showErrorMessage(localThrowable, AdErrorLogger.newBuilderWith("DFP (NativeAppInstall): "), localViewGroup, localAdCallback2);
    }
  }
}
