/*
 * Static helpers for the app's screens and its ad layer: the base request fields and the action
 * call, checks on whether an activity can still take results or ads, shared-preference reads and
 * writes through ListUtils, the rate-dialog counter, DFP banner loading, filling native ad views,
 * and a cached image download. Many methods accept null views, callbacks or activities and then do
 * nothing. Ad failures go through notifyAdFailed, which logs before it calls the callback. The
 * key_admob_enabled and key_fb_enabled flags read as true when unset, so isAdmobSet and isFbSet
 * tell a stored choice from that default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAd;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AdRenderer {
    /**
     * Fields sent with every action; a new map each time, since callers add to it.
     */
    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        // version_code is a fixed 3, while os_code follows the device, e.g. "30" on an API 30
        // device.
        params.put("version_code", String.valueOf(3));
        params.put("os_code", String.valueOf(Build.VERSION.SDK_INT));
        params.put("pkg", "com.apps.bestringtones.freeringtones.nhacchuong");
        return params;
    }

    /**
     * Posts the fields to the ActionApi path below the api_base_url setting.
     */
    public static ApiCall<ApiResponse> buildRequest(Map<String, String> params, Context context) {
        // Takes the value of the EndpointPath annotation on the first method that reflection
        // returns for ActionApi.
        String path = ActionApi.class.getMethods()[0].getAnnotation(EndpointPath.class).value();
        // The URL is the api_base_url string with the path appended and no separator added, so one
        // of the two must carry the slash.
        return new ApiCall<>(context.getString(R.string.api_base_url) + path, params);
    }

    /**
     * Returns true for a null or finishing activity, and also for a destroyed one on API 17 and
     * up, where isDestroyed exists.
     */
    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        // A null view is ignored, so callers can pass views that a layout may lack.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        // Delegates unchanged to setOnClickListener, null check included.
        setOnClickListener(view, listener);
    }

    /**
     * Preference key that records that this permission set was asked for.
     */
    public static String getPermissionKey(String[] permissions) {
        // Joins the permissions with underscores, e.g. {CAMERA, READ_CONTACTS} gives
        // PERMISSION_CAMERA_READ_CONTACTS; the same set in another order gets a different key.
        return "PERMISSION_" + TextUtils.join("_", permissions);
    }

    /**
     * A result that arrives after the screen is gone is dropped.
     */
    public static boolean shouldSkipPermissionResult(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        // Reads from the same ListUtils store that the other preference helpers here use.
        return ListUtils.getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Every fifth call asks the user to rate the app.
     */
    public static void checkShowRateDialog(Activity activity) {
        SharedPreferences preferences = ListUtils.getPreferences(activity);
        // The counter is raised and saved before the check, e.g. a stored 4 becomes 5 and 5 % 5 ==
        // 0 shows the dialog, while a stored 5 becomes 6 and shows nothing.
        int count = preferences.getInt("RATE_COUNT", 0) + 1;
        preferences.edit().putInt("RATE_COUNT", count).apply();
        if (count % 5 == 0) {
            RateDialog rateDialog = new RateDialog(activity, R.drawable.ic_vote_back, R.string.dialog_message_rate);
            // The listener gets both the activity and the dialog it acts on.
            rateDialog.setListener(new RateDialogListener(activity, rateDialog));
            rateDialog.show();
        }
    }

    public static String getPrefString(Context context, String key, String defValue) {
        // Delegates to ListUtils.getSetting with the caller's fallback.
        return ListUtils.getSetting(context, key, defValue);
    }

    public static boolean isUriFileExisting(Context context, Uri uri) {
        return ListUtils.isUriAvailable(context, uri);
    }

    // ---- ad layer ----
    /** Non-zero in a debug mode of the remote config. */
    public static int mode;

    /**
     * Another name for isActivityFinished, with the same result for null, finishing or destroyed
     * activities.
     */
    public static boolean isInvalid(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isInvalidActivity(Activity activity) {
        return isActivityFinished(activity);
    }

    /** An ad request of a closing screen is dropped. */
    public static boolean isDisplayMissing(Activity activity) {
        return isActivityFinished(activity);
    }

    /** Devices that the remote config lists (LIMIT_AD_IDS) get no ads. */
    public static boolean shouldSkipAds(Context context) {
        // Either AdConstants flag alone is enough to turn ads off.
        return AdConstants.adLimit || AdConstants.adIdLimited;
    }

    public static boolean shouldSkipSplashAd(Activity activity) {
        return isActivityFinished(activity);
    }

    public static <T> boolean contains(java.util.List<T> list, T item) {
        // A null list counts as not containing the item instead of throwing.
        return list != null && list.contains(item);
    }

    public static String getAdKey(AdConfig adConfig) {
        // Returns the enum constant name of the config's network, or null for a null config.
        return adConfig != null ? adConfig.getAdNetwork().name() : null;
    }

    public static void logAdError(android.view.ViewGroup adView, AdNetwork network, String message) {
        // A null network logs with an empty prefix, e.g. ": timeout".
        Logger.error((network != null ? network.name() : "") + ": " + message);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call opens a new editor, so its changes take effect only after that editor's apply.
        return ListUtils.getPreferences(context).edit();
    }

    public static void setAdmobEnabled(Context context, boolean enabled) {
        // apply writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        getEditor(context).putBoolean("key_admob_enabled", enabled).apply();
    }

    public static boolean isAdmobSet(Context context) {
        // Uses contains, not getBoolean, because isAdmobEnabled reads an unset key as true.
        return ListUtils.getPreferences(context).contains("key_admob_enabled");
    }

    public static void setFbEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean("key_fb_enabled", enabled).apply();
    }

    public static boolean isFbSet(Context context) {
        return ListUtils.getPreferences(context).contains("key_fb_enabled");
    }

    /**
     * Stores the remote config's keys where ListUtils.getConfigValue reads them; promo keys that
     * the config no longer has are removed.
     */
    public static void saveKeys(Context context, Map<String, String> keys, java.util.List<String> promoKeys) {
        SharedPreferences.Editor editor = getEditor(context);
        // Removals and writes share one editor, so a single apply commits both; a promo key that
        // is still in keys is rewritten below rather than removed.
        for (String key : promoKeys) {
            if (!keys.containsKey(key)) {
                editor.remove(key);
            }
        }
        // Every config key is stored as a string over any older value; keys in neither keys nor
        // promoKeys are left as they are.
        for (Map.Entry<String, String> entry : keys.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static boolean parseBoolean(String value, boolean defValue) {
        // Delegates to ListUtils.parseOr with the given default.
        return ListUtils.parseOr(value, defValue);
    }

    public static long parseLong(String value, long defValue) {
        return ListUtils.parseLong(value, defValue);
    }

    public static void notifyAdLoaded(Object ad, ViewGroup container, InlineAdCallback callback) {
        // Logs the ad's simple class name, or "null" for a null ad, whether or not a callback is
        // set.
        Logger.log("ad loaded: " + (ad != null ? ad.getClass().getSimpleName() : null));
        if (callback != null) {
            callback.onAdLoaded(container, ad);
        }
    }

    public static void notifyAdFailed(ViewGroup container, InlineAdCallback callback, String error) {
        // The error is logged even when there is no callback.
        Logger.error(error);
        if (callback != null) {
            callback.onAdFailed(container, error);
        }
    }

    public static void notifyAdClicked(ViewGroup container, InlineAdCallback callback) {
        if (callback != null) {
            callback.onAdClicked(container);
        }
    }

    /** The container brings its own views: the ad is handed over as it is. */
    public static boolean isCustomLayout(AdContainer container) {
        // A null container counts as not custom.
        return container != null && container.customLayout;
    }

    public static boolean isAdmobEnabled(Context context) {
        // Defaults to true, so AdMob ads stay on until setAdmobEnabled(false) stores otherwise.
        return ListUtils.getPreferences(context).getBoolean("key_admob_enabled", true);
    }

    public static boolean isFacebookEnabled(Context context) {
        return ListUtils.getPreferences(context).getBoolean("key_fb_enabled", true);
    }

    public static boolean isAdmNativeMode(AdMode mode) {
        // Compares the enum name with the configured mode ignoring case, so a constant named ABC
        // matches a configured "abc".
        return mode.name().equalsIgnoreCase(AdConstants.nativeMode);
    }

    public static boolean isDfpNativeMode(AdMode mode) {
        return mode.name().equalsIgnoreCase(AdConstants.nativeDfpMode);
    }

    public static PublisherAdRequest.Builder createPublisherRequestBuilder() {
        return new PublisherAdRequest.Builder();
    }

    public static void loadDfpBanner(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
        // The smart banner has its own unit id; the large and medium-rectangle banners below share
        // pubBannerId.
        loadDfpAd(context, target, AdConstants.pubSmartBannerId, AdSize.SMART_BANNER, container, adCallback);
    }

    public static void loadDfpLargeBanner(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
        loadDfpAd(context, target, AdConstants.pubBannerId, AdSize.LARGE_BANNER, container, adCallback);
    }

    public static void loadDfpMediumRectangle(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
        loadDfpAd(context, target, AdConstants.pubBannerId, AdSize.MEDIUM_RECTANGLE, container, adCallback);
    }

    /** DFP counterpart of AdUtils.loadAdmBanner, with the same checks. */
    public static void loadDfpAd(Context context, ViewGroup target, String unitId, AdSize size, AdContainer container, InlineAdCallback adCallback) {
        try {
            // A missing context, target or unit id fails the callback before any view is created.
            if (context == null || target == null || TextUtils.isEmpty(unitId)) {
                notifyAdFailed(target, adCallback, "DFP (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
            } else if (!AdsInitializer.hasValidId(unitId)) {
                notifyAdFailed(target, adCallback, "DFP (Banner): UnitId is not used");
            } else {
                PublisherAdView adView = new PublisherAdView(context);
                adView.setAdSizes(size);
                adView.setAdUnitId(unitId);
                // The listener is set before loadAd so that no load event is missed; it gets the
                // wrapped view, container, target and callback for the result.
                adView.setAdListener(new BannerAdListener(new DfpBannerAd(adView), container, target, adCallback));
                adView.loadAd(AdUtils.buildPublisherAdRequest(context));
            }
        } catch (Throwable e) {
            AdErrorLogger.showErrorMessage(e, AdErrorLogger.newBuilderWith("DFP (Banner): "), target, adCallback);
        }
    }

    public static void setTextOrHide(TextView view, String text) {
        if (view != null) {
            // Null or empty text hides the view; the text is still set, so the hidden view holds
            // the current value.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            view.setText(text);
        }
    }

    public static void setTextWithParens(TextView view, String text) {
        // Only non-empty text is wrapped, e.g. "4.5" becomes "(4.5)", while "" stays "" and hides
        // the view instead of showing "()".
        setTextOrHide(view, TextUtils.isEmpty(text) ? text : "(" + text + ")");
    }

    public static void setImageOrHide(ImageView view, NativeAd.Image image) {
        if (view != null) {
            // A null image, or one without a drawable, hides the view and clears any old drawable.
            Drawable drawable = image != null ? image.getDrawable() : null;
            view.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
            view.setImageDrawable(drawable);
        }
    }

    public static void setRatingOrHide(RatingBar view, float rating) {
        if (view != null) {
            // A rating of zero or below hides the bar, e.g. 0 hides it and 3.5 shows it.
            view.setVisibility(rating > 0 ? View.VISIBLE : View.GONE);
            view.setRating(rating);
        }
    }

    /** No container holds a media size: the layout's own size stays. */
    public static void applyMediaViewSize(AdContainer container, View mediaView) {
    }

    /** Colours the icon and the texts (title first, call to action last) as the container asks. */
    public static void applyStyle(AdContainer container, View root, View icon, View... texts) {
        if (container == null) {
            return;
        }
        // The icon is tinted only when the container enables it and the view is an ImageView.
        if (container.iconColorEnabled && icon instanceof ImageView) {
            ((ImageView) icon).setColorFilter(container.iconColor);
        }
        // The index sets the role: index 0 is primary, the last index tertiary and any between
        // secondary, so three texts get primary, secondary and tertiary, two get primary and
        // tertiary, and one gets only primary; non-TextView entries still take up an index.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] instanceof TextView) {
                TextView text = (TextView) texts[i];
                // The view's current colour and its index go to the resolver along with the
                // container.
                int color = text.getCurrentTextColor();
                text.setTextColor(i == 0 ? AdUtils.resolvePrimaryAttr(container, color, i)
                        : i == texts.length - 1 ? AdUtils.resolveTertiaryAttr(container, color, i)
                        : AdUtils.resolveSecondaryAttr(container, color, i));
            }
        }
    }

    public static void ensureCacheDir(Context context) {
        // Creates the cache directory and any missing parents.
        context.getCacheDir().mkdirs();
    }

    public static String readStreamToString(InputStream input, int bufferSize) throws IOException {
        // The input is closed in finally whether or not the copy succeeds; an IOException still
        // reaches the caller.
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            StreamUtils.copy(input, output, bufferSize);
            // The bytes are always decoded as UTF-8.
            return output.toString("UTF-8");
        } finally {
            ListUtils.closeQuietly(input);
        }
    }

    /** The image at url, fetched into the cache directory on first use; null if it cannot be had. */
    public static Bitmap getCachedBitmap(Context context, String url) {
        // A null or empty URL returns null without touching the cache.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The name is the hex of the URL's String.hashCode, e.g. a hash of 255 gives mad_ff and -1
        // gives mad_ffffffff.
        File file = new File(context.getCacheDir(), "mad_" + Integer.toHexString(url.hashCode()));
        // An existing file is reused without any check of its age or size.
        if (!file.exists()) {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                ensureCacheDir(context);
                input = new URL(url).openStream();
                output = new FileOutputStream(file);
                StreamUtils.copy(input, output, 8192);
            } catch (Throwable e) {
                // On any failure the partial file is deleted, so the next call downloads it again
                // instead of decoding a truncated file.
                file.delete();
                return null;
            } finally {
                ListUtils.closeQuietly(input);
                ListUtils.closeQuietly(output);
            }
        }
        // decodeFile returns null for a file it cannot decode, so callers must handle null on this
        // path too.
        return BitmapFactory.decodeFile(file.getPath());
    }
}
