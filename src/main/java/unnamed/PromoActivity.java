/*
 * Fetches a remote JSON config in the background and uses it to set ad network switches, offer an
 * app update dialog, store promo texts and decide whether ads are limited for this device's
 * advertising ID. initAds starts FetchConfigTask; its worker step parses the response, writes the
 * activity's promo fields and calls onFetchFinished, and after it completes on the main thread
 * initAdSdk starts the ad SDK that matches the application class. The promo fields later drive
 * isExitAdReady and showExitAd. onDestroy cancels the task, which holds the activity only through
 * a weak reference.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.android.appsupport.internal.ads.AdApplication;
import com.android.appsupport.internal.ads.DfpAdApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Update dialog with remote config, ads and promo popup.
 */
public class PromoActivity extends AppCompatActivity {
    /**
     * The weak reference lets the activity be collected while the fetch runs; both task methods
     * read it again and stop if it is gone or invalid.
     */
    private static class FetchConfigTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<PromoActivity> activityRef;

        public FetchConfigTask(PromoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... params) {
            PromoActivity activity = activityRef.get();
            // Checked once at the start; after this the activity is used directly, up to the final
            // onFetchFinished call.
            if (AdRenderer.isInvalid(activity) || isCancelled()) {
                return null;
            }

            try {
                JSONObject resp = ConfigLoader.loadConfigJson(activity.getApplicationContext(), activity.isEnabled());
                Logger.log((resp == null) ? "nulllllllllll" : resp.toString());
                // Only a response with status 1 is applied; any other response falls through to
                // onFetchFinished with nothing changed.
                if (resp != null && resp.optInt("status") == 1) {
                    // The installed version code defaults to 1 and so does app_code, so a missing
                    // app_code does not trigger the update dialog when the installed code is at
                    // least 1.
                    int publishCode = IntentHelper.getVersionCode(activity, 1);
                    int fetchCode = resp.optInt("app_code", 1);
                    String updateUri = resp.optString("app_url", null);
                    String updateTitle = resp.optString("title", null);
                    String updateMessage = resp.optString("message", null);
                    Context context = activity.getApplicationContext();

                    long adTime = resp.optLong("ads_time");
                    boolean isAdm = resp.optBoolean("is_admob");
                    boolean isFb = resp.optBoolean("is_fb");
                    if (context != null) {
                        try {
                            long[] installTimes = IntentHelper.getInstallTimes(context, context.getPackageName());
                            // When ads_time is positive and the first value from getInstallTimes
                            // is at or after it, the remote admob and fb switches overwrite the
                            // stored ones; otherwise each is written only if not yet set. Example:
                            // ads_time 1000 with install value 2000 overwrites both; install value
                            // 500 keeps stored values.
                            if (adTime > 0 && installTimes[0] >= adTime) {
                                AdRenderer.setAdmobEnabled(context, isAdm);
                                AdRenderer.setFbEnabled(context, isFb);
                            } else {
                                if (!AdRenderer.isAdmobSet(context)) {
                                    AdRenderer.setAdmobEnabled(context, isAdm);
                                }
                                if (!AdRenderer.isFbSet(context)) {
                                    AdRenderer.setFbEnabled(context, isFb);
                                }
                            }
                            // key_ad_mediation is set to true after the switches; an error here is
                            // swallowed so it cannot skip the rest of the fetch.
                            try {
                                SharedPreferences.Editor editor = AdRenderer.getEditor(context);
                                if (editor != null) {
                                    editor.putBoolean("key_ad_mediation", true).apply();
                                }
                            } catch (Throwable t) {
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    // The dialog has to be built on the UI thread; showConfirmDialog still drops
                    // it if the title, message or URL is blank.
                    if (fetchCode > publishCode) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showConfirmDialog(updateTitle, updateMessage, updateUri);
                            }
                        });
                    }

                    // The uri field is parsed into a RemoteConfig, and only a config with keys
                    // changes promo state and ad settings.
                    String data = resp.optString("uri", null);
                    RemoteConfig cfg = new RemoteConfig(data);
                    if (!cfg.keys.isEmpty()) {
                        // The promo key names are passed to saveKeys along with the parsed keys
                        // before the promo fields are read.
                        AdRenderer.saveKeys(activity, cfg.keys, activity.getPromoKeys());
                        AdsInitializer.loadAdIdsFromConfig(cfg);
                        // promo_force falls back to false when missing or not parseable.
                        activity.promoForced = AdRenderer.parseBoolean(cfg.get("promo_force", null), false);
                        activity.promoTitle = cfg.get("promo_title", null);
                        activity.promoMessage = cfg.get("promo_msg", null);
                        activity.promoUri = cfg.get("promo_uri", null);

                        activity.applyAdConfig(cfg);
                        // adIdLimited was just computed by applyAdConfig, so this stores this
                        // fetch's result under AD_LIMIT.
                        Prefs.put(activity, "AD_LIMIT", String.valueOf(AdConstants.adIdLimited));

                        // The parsed data is dropped after use; when AdRenderer.mode is non-zero,
                        // the static RemoteConfig.flag is inverted on each applied config.
                        cfg.source = null;
                        cfg.keys.clear();
                        boolean ff = RemoteConfig.flag;
                        cfg.keys = null;
                        if (AdRenderer.mode != 0) {
                            RemoteConfig.flag = !ff;
                        }
                    }
                }
            } catch (Throwable t) {
                // Any failure, including JSON or preference errors, is printed and the method
                // still goes on to onFetchFinished.
                t.printStackTrace();
            }
            // Runs on the task's worker thread, not the main thread.
            activity.onFetchFinished();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            PromoActivity activity = activityRef.get();
            if (AdRenderer.isInvalid(activity) || isCancelled()) {
                return;
            }

            // The ad SDK starts only after the fetch, so it sees the switches and IDs stored
            // above, and not at all when the task was cancelled or the activity is invalid.
            activity.initAdSdk();
        }
    }

    /**
     * Written by the task's worker thread and read on the main thread by the exit ad methods,
     * without synchronization.
     */
    public FetchConfigTask fetchTask;
    public String promoTitle, promoMessage;
    public boolean promoForced;
    public String promoUri;

    @Override
    public void onDestroy() {
        try {
            // A cancelled task does not reach onPostExecute, so initAdSdk is not called after
            // destruction; the null check covers activities where initAds never ran.
            if (fetchTask != null) {
                fetchTask.cancel(true);
                fetchTask = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onDestroy();
    }

    // ------------- Ads & promo -----------------
    public boolean anyEmpty(String... values) {
        // A null or empty argument list counts as empty, so the result is true when nothing is
        // given.
        if (values == null || values.length <= 0) {
            return true;
        }
        for (String v : values) {
            // Returns at the first blank value; isBlank decides what counts as blank.
            if (ArrayUtils.isBlank(v)) {
                return true;
            }
        }
        return false;
    }

    public void handleUrl(String uri) {
        if (uri == null) {
            return;
        }
        if (uri.startsWith("market://")) {
            IntentHelper.openWebUrl(this, uri);
        } else if (uri.startsWith("uninstall://")) {
            IntentHelper.openUrlInBrowser(this, uri.substring("uninstall://".length()));
        } else if (uri.startsWith("in_app://")) {
            openInAppPage();
        } else if (uri.startsWith("force_close://")) {
            // Called from a dialog button as in this class, the exception is thrown on the main
            // thread and ends the process unless caught.
            throw new IllegalStateException("force close");
        } else {
            IntentHelper.openPlayStore(this, uri);
        }
    }

    public List<String> getPromoKeys() {
        // Index 0, promo_force, is the key that both dialogs' cancel buttons write, so the order
        // matters to them.
        return Arrays.asList("promo_force", "promo_title", "promo_msg", "promo_uri");
    }

    /**
     * Empty hook for in_app links; subclasses supply the page.
     */
    public void openInAppPage() {
    }

    /**
     * Default overlay colour handed to attachShowListener: alpha 0x44 over black in ARGB.
     */
    public int getDialogColor() {
        return 0x44000000;
    }

    /**
     * The window is set up when the dialog shows: background removed, filling the screen and
     * centred, and on API 14 and later also full-screen, drawn without layout limits and with
     * system bar backgrounds.
     */
    public void attachShowListener(AlertDialog dialog, final int overlayColor) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (dialogInterface instanceof AlertDialog) {
                    try {
                        AlertDialog dialog = (AlertDialog) dialogInterface;
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(null);
                            // The dialog window is full-screen and centred.
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        });
    }

    public final void showConfirmDialog(String title, String message, final String uri) {
        // Nothing is shown for an invalid activity or when any of the three texts is blank, so an
        // incomplete update response shows no dialog.
        if (AdRenderer.isInvalid(this)) {
            return;
        }
        if (anyEmpty(title, message, uri)) {
            return;
        }
        // Not cancelable, so the user has to choose one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(ArrayUtils.orEmpty(title))
                .setMessage(ArrayUtils.orEmpty(message))
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel stores the value force under promo_force in preferences.
                        Prefs.put(PromoActivity.this, getPromoKeys().get(0), "force");
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The explicit dismiss is limited to Honeycomb and later, before the URL
                        // is handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            dialog.dismiss();
                        }
                        handleUrl(uri);
                    }
                })
                .create();
        attachShowListener(dialog, getDialogColor());
        dialog.show();
    }

    /**
     * Unlike showConfirmDialog, this checks neither the activity state nor the promo fields, so
     * callers should test isExitAdReady first. Blank texts show as empty strings.
     */
    public void showExitAd() {
        // Uses the builder's default, so this dialog can be cancelled with back or an outside tap.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(ArrayUtils.orEmpty(this.promoTitle))
                .setMessage(ArrayUtils.orEmpty(this.promoMessage))
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.put(PromoActivity.this, getPromoKeys().get(0), "force");
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads promoUri at click time, so a fetch finishing in between changes
                        // the target.
                        handleUrl(promoUri);
                    }
                })
                .create();
        attachShowListener(dialog, getDialogColor());
        dialog.show();
    }


    public void initAds() {
        // Each call replaces the stored task without cancelling an earlier one; onDestroy cancels
        // only the latest.
        fetchTask = new FetchConfigTask(this);
        AsyncTaskUtils.executeTask(fetchTask, new Void[0]);
    }

    public void applyAdConfig(RemoteConfig cfg) {
        try {
            // Once true it is not recomputed. It becomes true when ADS_TIME is positive and has
            // passed, or when the first run was at least 20 * 60 * 1000 = 1,200,000 ms ago.
            // Example: first run 1,000,000 and now 2,300,000 gives 1,300,000, so it is reached.
            if (!AdConstants.adsTimeReached) {
                long adTime = AdRenderer.parseLong(cfg.get("ADS_TIME", null), 0);
                long curTime = System.currentTimeMillis();

                long installTime = Prefs.getFirstRunTime(this);
                AdConstants.adsTimeReached = (adTime > 0 && curTime >= adTime) ||
                        (installTime > 0 && (curTime - installTime) >= (20 * 60 * 1000));
            }

            String adId = null;
            try {
                // The ID is first read from the com.facebook.ads.idfa preferences file; any error
                // leaves it null.
                SharedPreferences sp = getSharedPreferences("com.facebook.ads.idfa", MODE_PRIVATE);
                if (sp != null) {
                    adId = sp.getString("advertisingId", null);
                }
            } catch (Throwable e) {
            }

            // getAdvertisingIdInfo blocks, so it is tried only off the main thread, as when called
            // from the fetch task.
            boolean mt = Looper.myLooper() != Looper.getMainLooper();
            if (ArrayUtils.isBlank(adId) && mt) {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this);
                    if (info != null) {
                        adId = info.getId();
                    }
                } catch (Throwable t) {
                }
            }
            // Without an ID or rule, limiting is off. Otherwise commas become regex alternation
            // and the whole ID must match one entry. Example: rule a,b becomes a|b, so ID b
            // matches and ab does not.
            String rule = cfg.get("LIMIT_AD_IDS", null);
            if (ArrayUtils.isBlank(adId) || ArrayUtils.isBlank(rule)) {
                AdConstants.adIdLimited = false;
            } else {
                rule = rule.replace(",", "|");
                AdConstants.adIdLimited = adId.matches(rule);
            }
        } catch (Throwable e) {
        }
    }

    public void initAdSdk() {
        // A DfpAdApplication gets the Dfp initialiser, any other application class the plain one,
        // and a null application starts nothing.
        Application app = getApplication();
        if (app != null) {
            if (app instanceof DfpAdApplication) {
                DfpAdApplication.initDfpAds(this);
            } else {
                AdApplication.initAds(this);
            }
        }
    }

    public boolean isPromoForced() {
        return promoForced;
    }

    public boolean isExitAdReady() {
        // Ready only when all three promo fields are non-blank and, if promoUri has an id query
        // parameter, hasLaunchIntent is false for that id; a parse error keeps the earlier result.
        boolean can = !anyEmpty(promoTitle, promoMessage, promoUri);
        if (can) {
            try {
                Uri uri = Uri.parse(promoUri);
                String id = uri.getQueryParameter("id");
                if (!ArrayUtils.isEmpty(id)) {
                    can = !IntentHelper.hasLaunchIntent(this, id);
                }
            } catch (Throwable t) {
            }
        }
        return can;
    }

    /**
     * Empty hook called on the task's worker thread after each fetch that passed the initial
     * activity check, whether or not anything was applied.
     */
    public void onFetchFinished() {
    }

    public boolean isEnabled() {
        // Passed to loadConfigJson as its second argument; true unless a subclass overrides it.
        return true;
    }
}
