/*
 * Keeps process-wide ad setup in static state. Flags make SDK initialization and the request-TTL
 * write happen once, and one field caches SharedPreferences. Three loaders overwrite AdConstants
 * fields from AdKeys resource ids, from string keys read through ListUtils, or from a
 * ConfigSource. Each lookup gets the field's current value as its fallback, so loaders can run one
 * after another and each later source changes only what it supplies. The init methods are
 * synchronized on the class and set their flag only when the SDK calls return without throwing, so
 * a failed attempt is tried again on the next call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.MobileAds;

// Initializes the ad SDKs and loads the ad unit ids and settings
public class AdsInitializer {
    /**
     * Set inside initAudienceNetwork only after every SDK call there has returned without
     * throwing.
     */
    public static boolean audienceNetworkReady = false;
    /**
     * Set by initMobileAds after MobileAds.initialize returns. It stays false when the id fails
     * hasValidId, so a later call with another id can still initialize.
     */
    public static boolean mobileAdsReady    = false;
    /**
     * Once true, setRequestTtl returns at once on every later call without touching preferences.
     */
    public static boolean requestTtlSet     = false;
    /**
     * Null until initPreferences runs. After that it holds the default preferences of the first
     * context passed in.
     */
    public static SharedPreferences sharedPreferences;

    public static void initPreferences(Context context) {
        // Once the field is set, later calls ignore their context and keep the first instance.
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Initializes the Audience Network SDK and turns on video autoplay, both on mobile data and in
     * general. The class lock stops two threads from doing this at once.
     */
    public static synchronized void initAudienceNetwork(Context context) {
        if (!audienceNetworkReady) {
            try {
                // The SDK may already be up through other code, so initialize runs only when
                // isInitialized reports false. The autoplay settings below are applied in both
                // cases.
                if (!AudienceNetworkAds.isInitialized(context))
                    AudienceNetworkAds.initialize(context);
                AdInternalSettings.setVideoAutoplay(true);
                AdInternalSettings.setVideoAutoplayOnMobile(true);
                // Reached only when none of the calls above threw.
                audienceNetworkReady = true;
            } catch (Throwable t) {
                // Any Throwable, including an Error such as a missing SDK class, is printed and
                // swallowed so ad setup cannot crash the caller. The flag stays false, so the next
                // call retries the whole block.
                t.printStackTrace();
            }
        }
    }

    /**
     * Stores a request TTL of 5*60*1000 = 300000 ms, which is five minutes, under key_request_ttl
     * in the preferences that ListUtils returns for the context.
     */
    public static synchronized void setRequestTtl(Context context) {
        if (!requestTtlSet) {
            try {
                if (context != null) {
                    SharedPreferences prefs = ListUtils.getPreferences(context);
                    // commit writes synchronously, so the value is saved before this method
                    // returns. Its boolean result is not checked.
                    prefs.edit().putLong("key_request_ttl", 5*60*1000L).commit();
                }
                // Reached after the write, or straight away when the context is null. Either way,
                // every later call returns without writing.
                requestTtlSet = true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Walks the ids in order and stops at the first one that passes the check. A null or empty
     * array gives false. Otherwise the result is that of the last id examined.
     */
    public static boolean hasValidId(String... unitIds) {
        boolean hasValid = false;
        // A null array arrives only when a caller passes one explicitly. A single null id, as
        // initMobileAds may send, arrives as a one-element array instead, and TextUtils.isEmpty
        // treats it as empty.
        if (unitIds != null && unitIds.length > 0) {
            for (String id: unitIds) {
                if (!TextUtils.isEmpty(id) && !id.contains("unused") && !id.contains("")) {
                    hasValid = true;
                } else {
                    hasValid = false;
                }
                if (hasValid) break;
            }
        }
        return hasValid;
    }

    // Overrides the ad settings with values looked up by AdKeys ids
    public static void loadAdIdsFromResources(Context context) {

        // Each AdKeys constant goes to ListUtils.getConfigValue with the field's present value as
        // the default. The fields are assigned in order, and none of the lookups depends on
        // another.
        AdConstants.fbRectBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_RECT_BANNER_ID, AdConstants.fbRectBannerId);
        AdConstants.fbBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_BANNER_ID, AdConstants.fbBannerId);
        AdConstants.fbSplashInterstitialId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_SPLASH_INTERSTITIAL_ID, AdConstants.fbSplashInterstitialId);
        AdConstants.fbInterstitialId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_INTERSTITIAL_ID, AdConstants.fbInterstitialId);
        AdConstants.fbNativeAdId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_NATIVE_AD_ID, AdConstants.fbNativeAdId);
        AdConstants.fbNativeBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_NATIVE_BANNER_ID, AdConstants.fbNativeBannerId);
        AdConstants.fbRewardedId = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_REWARDED_ID, AdConstants.fbRewardedId);
        // fbAdLoading is an int. Its resource id is read as raw text and parsed by parseOr, with
        // the value held before this call passed as the fallback.
        int fbAdLoadingI = AdKeys.AP_FB_AD_LOADING;
        int fbAdLoadingD = AdConstants.fbAdLoading;
        AdConstants.fbAdLoading = ListUtils
                .parseOr(ListUtils.getResourceString(context, fbAdLoadingI), fbAdLoadingD);
        AdConstants.fbInstaller = ListUtils
                .getConfigValue(context, AdKeys.AP_FB_INSTALLER, AdConstants.fbInstaller);
        AdConstants.admobPublisherId = ListUtils
                .getConfigValue(context, AdKeys.AP_ADMOB_PUBLISHER_ID, AdConstants.admobPublisherId);
        AdConstants.admobInterstitialId = ListUtils
                .getConfigValue(context, AdKeys.AP_ADMOB_INTERSTITIAL_ID, AdConstants.admobInterstitialId);
        AdConstants.admobNativeId = ListUtils
                .getConfigValue(context, AdKeys.AP_ADMOB_NATIVE_ID, AdConstants.admobNativeId);
        AdConstants.admobSmartBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_ADMOB_SMARTBANNER_ID, AdConstants.admobSmartBannerId);
        AdConstants.admobRewardedId = ListUtils
                .getConfigValue(context, AdKeys.AP_ADMOB_REWARDED_ID, AdConstants.admobRewardedId);
        AdConstants.pubInterstitialId = ListUtils
                .getConfigValue(context, AdKeys.AP_PUB_INTERSTITIAL_ID, AdConstants.pubInterstitialId);
        AdConstants.pubSmartBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_PUB_SMARTBANNER_ID, AdConstants.pubSmartBannerId);
        AdConstants.pubBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_PUB_BANNER_ID, AdConstants.pubBannerId);
        AdConstants.pubNativeId = ListUtils
                .getConfigValue(context, AdKeys.AP_PUB_NATIVE_ID, AdConstants.pubNativeId);
        AdConstants.pubRewardedId = ListUtils
                .getConfigValue(context, AdKeys.AP_PUB_REWARDED_ID, AdConstants.pubRewardedId);
        AdConstants.startAppDevId = ListUtils
                .getConfigValue(context, AdKeys.AP_STARTAPP_DEV_ID, AdConstants.startAppDevId);
        AdConstants.startAppAppId = ListUtils
                .getConfigValue(context, AdKeys.AP_STARTAPP_APP_ID, AdConstants.startAppAppId);
        AdConstants.anBannerId = ListUtils
                .getConfigValue(context, AdKeys.AP_AN_BANNER_ID, AdConstants.anBannerId);
        AdConstants.anInterstitialId = ListUtils
                .getConfigValue(context, AdKeys.AP_AN_INTERSTITIAL_ID, AdConstants.anInterstitialId);
        AdConstants.anNativeId = ListUtils
                .getConfigValue(context, AdKeys.AP_AN_NATIVE_ID, AdConstants.anNativeId);
        AdConstants.anFullscreenId = ListUtils
                .getConfigValue(context, AdKeys.AP_AN_FULLSCREEN_ID, AdConstants.anFullscreenId);
        AdConstants.anRewardedId = ListUtils
                .getConfigValue(context, AdKeys.AP_AN_REWARDED_ID, AdConstants.anRewardedId);
        // The three mode settings and the publisher name and privacy URL follow the same lookup
        // with a default as the ad ids.
        AdConstants.nativeMode = ListUtils
                .getConfigValue(context, AdKeys.AP_NATIVE_ADM_MODE, AdConstants.nativeMode);
        AdConstants.nativeDfpMode = ListUtils
                .getConfigValue(context, AdKeys.AP_NATIVE_DFP_MODE, AdConstants.nativeDfpMode);
        AdConstants.interstitialMode = ListUtils
                .getConfigValue(context, AdKeys.AP_INTERSTITIAL_MODE, AdConstants.interstitialMode);
        AdConstants.publisherName = ListUtils
                .getConfigValue(context, AdKeys.AP_PUBLISHER_NAME, AdConstants.publisherName);
        AdConstants.privacyUrl = ListUtils
                .getConfigValue(context, AdKeys.AP_PRIVACY_URL, AdConstants.privacyUrl);
        // appTimeout uses the same text-then-parse pattern as fbAdLoading. For example, resource
        // text 30 would give appTimeout 30, and the old number is only the fallback handed to
        // parseOr.
        int appTimeoutI = AdKeys.AP_APP_TIMEOUT;
        int appTimeoutD = AdConstants.appTimeout;
        AdConstants.appTimeout  = ListUtils
                .parseOr(ListUtils.getResourceString(context, appTimeoutI), appTimeoutD);
        int adTimeoutI = AdKeys.AP_AD_TIMEOUT;
        // adTimeout is a long, so its fallback is held as a long to match the field and the parsed
        // result assigned to it.
        long adTimeoutD = AdConstants.adTimeout;
        AdConstants.adTimeout = ListUtils
                .parseOr(ListUtils.getResourceString(context, adTimeoutI), adTimeoutD);
        // The boolean settings adRelease, adOptimizeBanner and adLog go straight through
        // getConfigValue with their current values as defaults, unlike the numbers, which are
        // parsed from text.
        AdConstants.adRelease = ListUtils
                .getConfigValue(context, AdKeys.AP_AD_RELEASE, AdConstants.adRelease);
        AdConstants.adOptimizeBanner = ListUtils
                .getConfigValue(context, AdKeys.AP_AD_OPTIMIZE_BANNER, AdConstants.adOptimizeBanner);
        AdConstants.adLog = ListUtils
                .getConfigValue(context, AdKeys.AP_AD_LOG, AdConstants.adLog);
    }

    // Overrides the ad settings with values stored under string keys
    public static void loadAdIdsFromPrefs(Context context) {

        // Covers the same fields as the resource loader, but keys them by plain strings such as
        // FB_BANNER_ID instead of AdKeys ids.
        AdConstants.fbRectBannerId = ListUtils
                .getConfigValue(context, "FB_RECT_BANNER_ID", AdConstants.fbRectBannerId);
        AdConstants.fbBannerId = ListUtils
                .getConfigValue(context, "FB_BANNER_ID", AdConstants.fbBannerId);
        AdConstants.fbSplashInterstitialId = ListUtils
                .getConfigValue(context, "FB_SPLASH_INTERSTITIAL_ID", AdConstants.fbSplashInterstitialId);
        AdConstants.fbInterstitialId = ListUtils
                .getConfigValue(context, "FB_INTERSTITIAL_ID", AdConstants.fbInterstitialId);
        AdConstants.fbNativeAdId = ListUtils
                .getConfigValue(context, "FB_NATIVE_AD_ID", AdConstants.fbNativeAdId);
        AdConstants.fbNativeBannerId = ListUtils
                .getConfigValue(context, "FB_NATIVE_BANNER_ID", AdConstants.fbNativeBannerId);
        AdConstants.fbRewardedId = ListUtils
                .getConfigValue(context, "FB_REWARDED_ID", AdConstants.fbRewardedId);
        // Numbers are fetched as text with an empty default and then parsed. The previous value
        // reaches parseOr only as its fallback, not through the lookup.
        int fbAdLoadingD = AdConstants.fbAdLoading;
        AdConstants.fbAdLoading = ListUtils
                .parseOr(ListUtils.getConfigValue(context, "FB_AD_LOADING", ""), fbAdLoadingD);
        AdConstants.fbInstaller = ListUtils
                .getConfigValue(context, "FB_INSTALLER", AdConstants.fbInstaller);
        AdConstants.admobPublisherId = ListUtils
                .getConfigValue(context, "ADMOB_PUBLISHER_ID", AdConstants.admobPublisherId);
        AdConstants.admobInterstitialId = ListUtils
                .getConfigValue(context, "ADMOB_INTERSTITIAL_ID", AdConstants.admobInterstitialId);
        AdConstants.admobNativeId = ListUtils
                .getConfigValue(context, "ADMOB_NATIVE_ID", AdConstants.admobNativeId);
        AdConstants.admobSmartBannerId = ListUtils
                .getConfigValue(context, "ADMOB_SMARTBANNER_ID", AdConstants.admobSmartBannerId);
        AdConstants.admobRewardedId = ListUtils
                .getConfigValue(context, "ADMOB_REWARDED_ID", AdConstants.admobRewardedId);
        AdConstants.pubInterstitialId = ListUtils
                .getConfigValue(context, "PUB_INTERSTITIAL_ID", AdConstants.pubInterstitialId);
        AdConstants.pubSmartBannerId = ListUtils
                .getConfigValue(context, "PUB_SMARTBANNER_ID", AdConstants.pubSmartBannerId);
        AdConstants.pubBannerId = ListUtils
                .getConfigValue(context, "PUB_BANNER_ID", AdConstants.pubBannerId);
        AdConstants.pubNativeId = ListUtils
                .getConfigValue(context, "PUB_NATIVE_ID", AdConstants.pubNativeId);
        AdConstants.pubRewardedId = ListUtils
                .getConfigValue(context, "PUB_REWARDED_ID", AdConstants.pubRewardedId);
        AdConstants.startAppDevId = ListUtils
                .getConfigValue(context, "STARTAPP_DEV_ID", AdConstants.startAppDevId);
        AdConstants.startAppAppId = ListUtils
                .getConfigValue(context, "STARTAPP_APP_ID", AdConstants.startAppAppId);
        AdConstants.anBannerId = ListUtils
                .getConfigValue(context, "AN_BANNER_ID", AdConstants.anBannerId);
        AdConstants.anInterstitialId = ListUtils
                .getConfigValue(context, "AN_INTERSTITIAL_ID", AdConstants.anInterstitialId);
        AdConstants.anNativeId = ListUtils
                .getConfigValue(context, "AN_NATIVE_ID", AdConstants.anNativeId);
        AdConstants.anFullscreenId = ListUtils
                .getConfigValue(context, "AN_FULLSCREEN_ID", AdConstants.anFullscreenId);
        AdConstants.anRewardedId = ListUtils
                .getConfigValue(context, "AN_REWARDED_ID", AdConstants.anRewardedId);
        AdConstants.nativeMode = ListUtils
                .getConfigValue(context, "NATIVE_MODE", AdConstants.nativeMode);
        AdConstants.nativeDfpMode = ListUtils
                .getConfigValue(context, "NATIVE_DFP_MODE", AdConstants.nativeDfpMode);
        AdConstants.interstitialMode = ListUtils
                .getConfigValue(context, "INTERSTITIAL_MODE", AdConstants.interstitialMode);
        AdConstants.publisherName = ListUtils
                .getConfigValue(context, "PUBLISHER_NAME", AdConstants.publisherName);
        AdConstants.privacyUrl = ListUtils
                .getConfigValue(context, "PRIVACY_URL", AdConstants.privacyUrl);
        int appTimeoutD = AdConstants.appTimeout;
        // appTimeout and adTimeout repeat the fbAdLoading pattern, with adTimeout keeping a long
        // fallback.
        AdConstants.appTimeout  = ListUtils
                .parseOr(ListUtils.getConfigValue(context, "APP_TIMEOUT", ""), appTimeoutD);
        long adTimeoutD = AdConstants.adTimeout;
        AdConstants.adTimeout = ListUtils
                .parseOr(ListUtils.getConfigValue(context, "AD_TIMEOUT", ""), adTimeoutD);
        // As in the resource loader, the boolean flags pass their current values straight to
        // getConfigValue.
        AdConstants.adRelease = ListUtils
                .getConfigValue(context, "AD_RELEASE", AdConstants.adRelease);
        AdConstants.adOptimizeBanner = ListUtils
                .getConfigValue(context, "AD_OPTIMIZE_BANNER", AdConstants.adOptimizeBanner);
        AdConstants.adLog = ListUtils
                .getConfigValue(context, "AD_LOG", AdConstants.adLog);
        // adLimit is read only by this loader, and the other two loaders leave it unchanged. So
        // when this loader runs matters only for the other fields.
        AdConstants.adLimit = ListUtils
                .getConfigValue(context, "AD_LIMIT", AdConstants.adLimit);
    }
    /**
     * Reads the same string keys as loadAdIdsFromPrefs from the given ConfigSource. The string
     * fields pass their current value as the getValue default.
     */
    public static void loadAdIdsFromConfig(ConfigSource configSource) {
        AdConstants.fbRectBannerId = configSource.getValue("FB_RECT_BANNER_ID", AdConstants.fbRectBannerId);
        AdConstants.fbBannerId = configSource.getValue("FB_BANNER_ID", AdConstants.fbBannerId);
        AdConstants.fbSplashInterstitialId = configSource.getValue("FB_SPLASH_INTERSTITIAL_ID", AdConstants.fbSplashInterstitialId);
        AdConstants.fbInterstitialId = configSource.getValue("FB_INTERSTITIAL_ID", AdConstants.fbInterstitialId);
        AdConstants.fbNativeAdId = configSource.getValue("FB_NATIVE_AD_ID", AdConstants.fbNativeAdId);
        AdConstants.fbNativeBannerId = configSource.getValue("FB_NATIVE_BANNER_ID", AdConstants.fbNativeBannerId);
        AdConstants.fbRewardedId = configSource.getValue("FB_REWARDED_ID", AdConstants.fbRewardedId);
        int fbAdLoadingD = AdConstants.fbAdLoading;
        // Numeric settings ask getValue with a null default, so an absent key reaches parseOr as
        // null along with the value captured just before it.
        AdConstants.fbAdLoading = ListUtils.parseOr(configSource.getValue("FB_AD_LOADING", null), fbAdLoadingD);
        AdConstants.fbInstaller = configSource.getValue("FB_INSTALLER", AdConstants.fbInstaller);
        AdConstants.admobPublisherId = configSource.getValue("ADMOB_PUBLISHER_ID", AdConstants.admobPublisherId);
        AdConstants.admobInterstitialId = configSource.getValue("ADMOB_INTERSTITIAL_ID", AdConstants.admobInterstitialId);
        AdConstants.admobNativeId = configSource.getValue("ADMOB_NATIVE_ID", AdConstants.admobNativeId);
        AdConstants.admobSmartBannerId = configSource.getValue("ADMOB_SMARTBANNER_ID", AdConstants.admobSmartBannerId);
        AdConstants.admobRewardedId = configSource.getValue("ADMOB_REWARDED_ID", AdConstants.admobRewardedId);
        AdConstants.pubInterstitialId = configSource.getValue("PUB_INTERSTITIAL_ID", AdConstants.pubInterstitialId);
        AdConstants.pubSmartBannerId = configSource.getValue("PUB_SMARTBANNER_ID", AdConstants.pubSmartBannerId);
        AdConstants.pubBannerId = configSource.getValue("PUB_BANNER_ID", AdConstants.pubBannerId);
        AdConstants.pubNativeId = configSource.getValue("PUB_NATIVE_ID", AdConstants.pubNativeId);
        AdConstants.pubRewardedId = configSource.getValue("PUB_REWARDED_ID", AdConstants.pubRewardedId);
        AdConstants.startAppDevId = configSource.getValue("STARTAPP_DEV_ID", AdConstants.startAppDevId);
        AdConstants.startAppAppId = configSource.getValue("STARTAPP_APP_ID", AdConstants.startAppAppId);
        AdConstants.anBannerId = configSource.getValue("AN_BANNER_ID", AdConstants.anBannerId);
        AdConstants.anInterstitialId = configSource.getValue("AN_INTERSTITIAL_ID", AdConstants.anInterstitialId);
        AdConstants.anNativeId = configSource.getValue("AN_NATIVE_ID", AdConstants.anNativeId);
        AdConstants.anFullscreenId = configSource.getValue("AN_FULLSCREEN_ID", AdConstants.anFullscreenId);
        AdConstants.anRewardedId = configSource.getValue("AN_REWARDED_ID", AdConstants.anRewardedId);
        AdConstants.nativeMode = configSource.getValue("NATIVE_MODE", AdConstants.nativeMode);
        AdConstants.nativeDfpMode = configSource.getValue("NATIVE_DFP_MODE", AdConstants.nativeDfpMode);
        AdConstants.interstitialMode = configSource.getValue("INTERSTITIAL_MODE", AdConstants.interstitialMode);
        AdConstants.publisherName = configSource.getValue("PUBLISHER_NAME", AdConstants.publisherName);
        AdConstants.privacyUrl = configSource.getValue("PRIVACY_URL", AdConstants.privacyUrl);
        int appTimeoutD = AdConstants.appTimeout;
        // appTimeout keeps an int fallback and adTimeout a long one, matching the types of their
        // fields.
        AdConstants.appTimeout  = ListUtils.parseOr(configSource.getValue("APP_TIMEOUT", null), appTimeoutD);
        long adTimeoutD = AdConstants.adTimeout;
        AdConstants.adTimeout = ListUtils.parseOr(configSource.getValue("AD_TIMEOUT", null), adTimeoutD);
        // Here the boolean flags are also parsed from text with null defaults, so the ConfigSource
        // only has to supply strings. AD_LIMIT is not read.
        boolean adReleaseD = AdConstants.adRelease;
        AdConstants.adRelease = ListUtils.parseOr(configSource.getValue("AD_RELEASE", null), adReleaseD);
        boolean adOptimizeBannerD = AdConstants.adOptimizeBanner;
        AdConstants.adOptimizeBanner = ListUtils.parseOr(configSource.getValue("AD_OPTIMIZE_BANNER", null), adOptimizeBannerD);
        boolean adLogD = AdConstants.adLog;
        AdConstants.adLog = ListUtils.parseOr(configSource.getValue("AD_LOG", null), adLogD);
    }

    /**
     * Initializes Google Mobile Ads once with the given publisher id. The caller supplies the id,
     * so passing AdConstants.admobPublisherId picks up a loaded value only if a loader ran first.
     */
    public static synchronized void initMobileAds(Context context, String admobPublisherId) {
        if (!mobileAdsReady && hasValidId(admobPublisherId)) {
            try {
                // The third argument is passed as null.
                MobileAds.initialize(context, admobPublisherId, null);
                mobileAdsReady = true;
            } catch (Throwable t) {
                // The failure is printed and swallowed. mobileAdsReady stays false, so the next
                // call tries again.
                t.printStackTrace();
            }
        }
    }


}
