/*
 * Static table of int keys, one per ad setting, every one of them final and 0, plus a single
 * mutable request timeout.
 */
package unnamed;

/**
 * Ids of the string resources that may carry the ad settings (0: the app has none), and the
 * request timeout of the SDK wrappers.
 */
public class AdKeys {
    /**
     * Not final, so it can be changed at run time; it starts at the same 30000 as
     * AdConstants.adTimeout.
     */
    public static long requestTimeout = 30000L;

    /**
     * Each key is a final int constant, so the compiler inlines it at every use. Changing a value
     * here takes a rebuild of the code that reads it, not just of this class.
     */
    public static final int AP_FB_RECT_BANNER_ID = 0;
    public static final int AP_FB_BANNER_ID = 0;
    public static final int AP_FB_SPLASH_INTERSTITIAL_ID = 0;
    public static final int AP_FB_INTERSTITIAL_ID = 0;
    public static final int AP_FB_NATIVE_AD_ID = 0;
    public static final int AP_FB_NATIVE_BANNER_ID = 0;
    public static final int AP_FB_REWARDED_ID = 0;
    public static final int AP_FB_AD_LOADING = 0;
    public static final int AP_FB_INSTALLER = 0;
    public static final int AP_ADMOB_PUBLISHER_ID = 0;
    public static final int AP_ADMOB_INTERSTITIAL_ID = 0;
    public static final int AP_ADMOB_NATIVE_ID = 0;
    public static final int AP_ADMOB_SMARTBANNER_ID = 0;
    public static final int AP_ADMOB_REWARDED_ID = 0;
    public static final int AP_PUB_INTERSTITIAL_ID = 0;
    public static final int AP_PUB_SMARTBANNER_ID = 0;
    public static final int AP_PUB_BANNER_ID = 0;
    public static final int AP_PUB_NATIVE_ID = 0;
    public static final int AP_PUB_REWARDED_ID = 0;
    public static final int AP_STARTAPP_DEV_ID = 0;
    public static final int AP_STARTAPP_APP_ID = 0;
    public static final int AP_AN_BANNER_ID = 0;
    public static final int AP_AN_INTERSTITIAL_ID = 0;
    public static final int AP_AN_NATIVE_ID = 0;
    public static final int AP_AN_FULLSCREEN_ID = 0;
    public static final int AP_AN_REWARDED_ID = 0;
    public static final int AP_NATIVE_ADM_MODE = 0;
    public static final int AP_NATIVE_DFP_MODE = 0;
    public static final int AP_INTERSTITIAL_MODE = 0;
    public static final int AP_PUBLISHER_NAME = 0;
    public static final int AP_PRIVACY_URL = 0;
    public static final int AP_APP_TIMEOUT = 0;
    public static final int AP_AD_TIMEOUT = 0;
    public static final int AP_AD_RELEASE = 0;
    public static final int AP_AD_OPTIMIZE_BANNER = 0;
    public static final int AP_AD_LOG = 0;
}
