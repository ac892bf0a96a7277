/*
 * Base for adapters that hold one Facebook Audience Network ad of type T and report its outcome
 * through the NativeAdHolder result machinery. notifySuccess and notifyFailure set the success
 * flag before calling notifyResult, so the callback reads the outcome already stored. On timeout,
 * the subclass's listener gets a timed-out error unless loading already finished with a valid ad.
 * isInstallerAllowed checks the app's installer against a configured list, and destroy detaches
 * the result callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public abstract class AbstractFacebookAdapter<T extends com.facebook.ads.Ad, Z extends AdListener> extends NativeAdHolder {

  public static final AdError AD_REQUEST_TIMED_OUT_ERROR = new AdError(9001, "Ad request timed out.");
  public static final AdError PLACEMENT_ID_EMPTY_ERROR =  new AdError(9002, "Placement ID cannot be empty");
  public static final AdError NOT_FROM_PLAY_STORE_ERROR = new AdError(9003, "This app not installed from play store");
  public Z adListener;
  public boolean enabled = true;
  /**
   * Created once per adapter and bound to this instance, so ad events can be routed back to it.
   */
  public final AdListener internalAdListener = new AdapterAdListener(this);

  public static void notifyFailure(AbstractFacebookAdapter adapter, NativeAdHolder.ResultCallback callback) {
    adapter.setSuccessful(false);
    adapter.notifyResult(callback);
  }

  public static void notifySuccess(AbstractFacebookAdapter adapter, NativeAdHolder.ResultCallback callback) {
    adapter.setSuccessful(true);
    adapter.notifyResult(callback);
  }

  @Override
  public void onTimeout() {
    super.onTimeout();
    // A finished load with a valid ad suppresses the error; an unfinished load, or one that ended
    // with an invalid ad, reports it.
    if (adListener != null && ((!this.isFinished() || !this.isAdValid()))) {
      adListener.onError(getAd(), AD_REQUEST_TIMED_OUT_ERROR);
    }
  }

  public abstract T getAd();

  public abstract boolean isAdValid();

  public boolean isInstallerAllowed(Context context) {
    // An empty list, or any list containing "unused", skips the check. Commas become regex
    // alternation, so "a,b" allows installer "a" or "b", and matches() must match the whole
    // package name.
    if (!TextUtils.isEmpty(AdConstants.allowedInstallers) && !AdConstants.allowedInstallers.contains("unused")) {
      try {
        String allowedNamesPattern = AdConstants.allowedInstallers.replace(",", "|");
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (!TextUtils.isEmpty(installerPackageName)) {
          return installerPackageName.matches(allowedNamesPattern);
        }
      } catch (Throwable ignored) {
      }
    }
    // Also reached when the installer name is empty or the lookup throws, so those cases allow the
    // app too.
    return true;
  }

  @Override
  public void destroy() {
    Logger.log("ad destroyed");
    setResultCallback((NativeAdHolder.ResultCallback) null);
  }
}
