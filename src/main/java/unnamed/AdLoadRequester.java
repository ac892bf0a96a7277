/*
 * Starts Google Mobile Ads native loads through an AdLoader. AdLoaderBuilder wraps an
 * AdLoader.Builder for one ad unit id. It keeps the caller's per-format listeners, registers its
 * own relay listeners with the GMS builder, and builds the AdLoader only when first needed.
 * createRequester hands out an AdLoadRequester bound to that holder. Each load method checks the
 * holder and the id, builds or reuses the loader, starts the request and then marks the holder
 * loading. destroy clears the loader and the built flag, so the next load builds a fresh AdLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Created only through AdLoaderBuilder.createRequester, since the constructor is private; several
 * requesters may share one holder and its loader.
 */
public final class AdLoadRequester {
  public final AdLoaderBuilder builder;
  
  /**
   * Failures are handled in a fixed order. A null holder only logs, as there is no listener to
   * call. An empty or null id reports code 9002 through the holder's adListener. A null loader
   * reports code 0. None of these paths reaches markLoading.
   */
  public void loadAd(AdRequest adRequest)
  {
    AdLoaderBuilder requestBuilder = builder;
    if (requestBuilder == null)
    {
      Logger.error("AdRequest, AdLoader.Builder must not be null");
      return;
    }
    if (TextUtils.isEmpty(requestBuilder.getAdUnitId()))
    {
      Logger.info("The Ad unit Id or placement Id must not be empty and null");
      requestBuilder.adListener.onAdFailedToLoad(9002);
      return;
    }
    // After destroy has cleared adLoaderBuilt, buildAdLoader calls build() again, so a destroyed
    // holder can load once more; otherwise the first loader is reused.
    requestBuilder.adLoader = requestBuilder.buildAdLoader();
    AdLoader builderNative = requestBuilder.adLoader;
    if (builderNative == null)
    {
      requestBuilder.adListener.onAdFailedToLoad(0);
      return;
    }
    builderNative.loadAd(adRequest);
    // Runs only after the request has been handed to the loader, so isLoading stays false on every
    // early return above.
    requestBuilder.markLoading();
  }
  
  /**
   * Same checks and order as loadAd, but the request goes through the loader's PublisherAdRequest
   * overload, and the log message names that request type.
   */
  public void loadPublisherAd(PublisherAdRequest publisherAdRequest)
  {
    AdLoaderBuilder requestBuilder = builder;
    if (requestBuilder == null)
    {
      Logger.error("PublisherAdRequest, AdLoader.Builder must not be null");
      return;
    }
    if (TextUtils.isEmpty(requestBuilder.getAdUnitId()))
    {
      Logger.info("The Ad unit Id or placement Id must not be empty and null");
      requestBuilder.adListener.onAdFailedToLoad(9002);
      return;
    }
    requestBuilder.adLoader = requestBuilder.buildAdLoader();
    AdLoader builderNative = requestBuilder.adLoader;
    if (builderNative == null)
    {
      requestBuilder.adListener.onAdFailedToLoad(0);
      return;
    }
    builderNative.loadAd(publisherAdRequest);
    requestBuilder.markLoading();
  }
  
  private AdLoadRequester(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    /**
     * Per-ad-unit loading state shared by every requester it creates; loading and
     * setResultCallback come from NativeLoaderHolder.
     */
    public static class AdLoaderBuilder
        extends NativeLoaderHolder<AdLoader.Builder>
    {
        /**
         * Each relay gets a reference to this holder, and the relays, not the caller's listeners,
         * are what get registered with the GMS builder; the caller's listeners sit in the
         * non-final fields below.
         */
        public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeInternalListener = new UnifiedNativeAdRelay(this);
        
        public final NativeContentAd.OnContentAdLoadedListener contentInternalListener = new ContentAdRelay(this);
        
        public final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallInternalListener = new AppInstallAdRelay(this);
        
        /**
         * The requester's load methods call onAdFailedToLoad on this listener directly when their
         * local checks fail.
         */
        public final AdListener adListener = new AdLoaderListener(this);
        
        public final AdLoader.Builder builder;
        
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdLoadedListener;
        
        public NativeContentAd.OnContentAdLoadedListener contentAdLoadedListener;
        
        public NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdLoadedListener;
        
        public final String adUnitId;
        
        public AdLoader adLoader;
        
        public AdListener loadCallback;
        
        /**
         * Set to true when build() runs, and set back to false only by destroy.
         */
        public boolean adLoaderBuilt;
        
        public AdLoaderBuilder(Context context, String adUni)
        {
          // The same id is kept for loadAd's empty check and given to the GMS builder.
          adUnitId = adUni;
          builder = new AdLoader.Builder(context, adUni);
        }

        @Deprecated
        public AdLoaderBuilder setAppInstallAdLoadedListener(NativeAppInstallAd.OnAppInstallAdLoadedListener listener)
        {
          // Stores the caller's listener and registers the relay for app install ads, then returns
          // this for chaining. A registration made after buildAdLoader has run still reaches the
          // builder, but buildAdLoader keeps returning the earlier loader until destroy clears the
          // flag.
          appInstallAdLoadedListener = listener;
          builder.forAppInstallAd(appInstallInternalListener);
          return this;
        }

        @Deprecated
        public AdLoaderBuilder setContentAdLoadedListener(NativeContentAd.OnContentAdLoadedListener listener)
        {
          // Same pattern as the app install setter, applied to content ads.
          contentAdLoadedListener = listener;
          builder.forContentAd(contentInternalListener);
          return this;
        }

        @Deprecated
        public String getAdUnitId()
        {
          return adUnitId;
        }

        @Override
        @Deprecated
        public boolean isLoading()
        {
          return loading;
        }

        @Override
        @Deprecated
        public void destroy()
        {
          // Drops the result callback, the loader and the built flag, so a later load builds a new
          // AdLoader.
          Logger.info("ad destroyed");
          setResultCallback((NativeAdHolder.ResultCallback)null);
          adLoader = null;
          adLoaderBuilt = false;
        }
        
        // builds the AdLoader only once
        public final AdLoader buildAdLoader()
        {
          if (!adLoaderBuilt) {
            adLoaderBuilt = true;
            adLoader = builder.build();
          }
          return adLoader;
        }

        public AdLoadRequester createRequester()
        {
          // Each call returns a new requester bound to this same holder.
          return new AdLoadRequester(this);
        }

        @Override
        @Deprecated
        public void resetState()
        {
          super.resetState();
        }
      }
}
