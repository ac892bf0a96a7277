/*
 * Static ad settings: five final string constants, two final int settings, and mutable fields for
 * per-network ids, modes, timeouts and switches. Nothing in this class assigns the mutable fields,
 * so they keep their initial values until other code sets them.
 */
package unnamed;

/**
 * Ad settings. The ids are blank until the remote config or the saved settings give them.
 */
public class AdConstants {
    /**
     * As compile-time constants these are inlined into callers and cannot change at run time,
     * unlike the mutable ids below.
     */
    public static final String ADM_APP_ID = "";
    public static final String MORE_APPS_URL = "";
    public static final String DFP_SMART_BANNER = "";
    public static final String DFP_FLUID = "";
    public static final String FAN_BANNER = "";
    /** Options handed on with every SDK request. */
    public static Object requestOptions;
    /** Style of the "loading ad" dialog shown before an interstitial; 0 or less: no dialog. */
    public static final int DEFAULT_AD_TYPE = 1;
    /** Delay, in ms, that the back path of the ringtone screen passes (halved and negated). */
    public static final int SLIDE_DISTANCE = 1000;

    /**
     * Boolean switches start false until some other code sets them.
     */
    public static boolean adsTimeReached;
    public static boolean adIdLimited;

    /**
     * The mutable ids start as empty strings rather than null, so string methods can be called on
     * them without a null check.
     */
    public static String fbRectBannerId = "";
    public static String fbBannerId = "";
    public static String fbSplashInterstitialId = "";
    public static String fbInterstitialId = "";
    public static String fbNativeAdId = "";
    public static String fbNativeBannerId = "";
    public static String fbRewardedId = "";
    /**
     * An int setting, so it starts at 0, unlike its string neighbours.
     */
    public static int fbAdLoading;
    public static String fbInstaller = "";
    public static String allowedInstallers = "";
    public static String admobPublisherId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String admobSmartBannerId = "";
    public static String admobRewardedId = "";
    public static String admBannerUnitId = "";
    public static String admNativeUnitId = "";
    public static String pubInterstitialId = "";
    public static String pubSmartBannerId = "";
    public static String pubBannerId = "";
    public static String pubNativeId = "";
    public static String pubRewardedId = "";
    public static String dfpNativeUnitId = "";
    public static String fanBannerPlacementId = "";
    public static String fanBanner50PlacementId = "";
    public static String fanNativeBannerPlacementId = "";
    public static String fanCustomNativePlacementId = "";
    public static String startAppDevId = "";
    public static String startAppAppId = "";
    public static String anBannerId = "";
    public static String anInterstitialId = "";
    public static String anNativeId = "";
    public static String anFullscreenId = "";
    public static String anRewardedId = "";
    public static String nativeMode = "";
    public static String nativeDfpMode = "";
    public static String interstitialMode = "";
    public static String publisherName = "";
    public static String privacyUrl = "";
    /**
     * Both start at 30000; appTimeout is an int and adTimeout a long.
     */
    public static int appTimeout = 30000;
    public static long adTimeout = 30000L;
    /**
     * Like the flags above, these stay false until assigned.
     */
    public static boolean adRelease;
    public static boolean adOptimizeBanner;
    public static boolean adLog;
    public static boolean adLimit;
}
