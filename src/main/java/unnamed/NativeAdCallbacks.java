package unnamed;

import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.NativeAdView;

// Base implementation; every method is meant to be overridden.
public class NativeAdCallbacks {
  /**
   * Calling this base version throws NullPointerException, so subclasses must override it.
   */
  public void bindNativeAd(NativeAdView nativeAdView, NativeMAdDetails nativeADResponse) {
    throw null;
  }

  /**
   * Throws NullPointerException unless overridden.
   */
  public void notifyAdEvent() {
    throw null;
  }

  /**
   * Throws NullPointerException unless overridden.
   */
  public void onAdError(String error) {
    throw null;
  }

}
