/*
 * Decides when ads may run and which ad formats and networks to use, on top of
 * NativeAdRecyclerActivity. applyAdConfig reads remote config to set the shared AdConstants flags
 * adsTimeReached and adIdLimited, then starts native and interstitial loads for each format whose
 * priority key is non-empty. checkReleaseConfig computes adsTimeReached from a bundled properties
 * file and pushes default network priorities once that time is reached. It throws
 * IllegalStateException in debug mode, or when the AdMob application ID is missing while the AdMob
 * SDK is present. Network lists pass through filterNewNetworks, which drops networks already
 * returned by getSavedNetworks; here that method returns null, so every network is kept.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.android.appsupport.internal.ads.activity.NativeAdRecyclerActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class AdConfigActivity extends NativeAdRecyclerActivity {

    /**
     * When true, checkReleaseConfig skips the default priorities and then always throws, so it
     * must be false before that call in a release build.
     */
    public boolean adDebugMode;

    @Override
    public void applyAdConfig(RemoteConfig configInstance) {
        try {
            // Once adsTimeReached is true it is not recomputed here, so the remote ADS_TIME only
            // matters while the flag is still false.
            if (!AdConstants.adsTimeReached) {
                // ADS_TIME is read as epoch milliseconds and compared with
                // System.currentTimeMillis; the fallback is 0, and any value of 0 or less turns
                // off the date test.
                long adConfigTime = ListUtils.parseLong(configInstance
                                .getString("ADS_TIME", null),
                        0);
                long currentTime = System.currentTimeMillis();
                // Example: installed at T, so at T + 1,200,000 ms the second test passes even when
                // ADS_TIME is 0; an install time of 0 turns that test off.
                long installTime = Prefs.getFirstRunTime(this);

                // expired at the configured time or 20 minutes after install
                AdConstants.adsTimeReached = (adConfigTime > 0L && currentTime >= adConfigTime)
                        || (installTime > 0L && currentTime
                        - installTime >= 1200000L);
            }

            String advertisingId = null;
            try {
                // The ID is first taken from a stored preferences file; a failed read is swallowed
                // and leaves it null.
                SharedPreferences advertisingIdPreferences = getSharedPreferences("com.facebook.ads.idfa", MODE_PRIVATE);
                if (advertisingIdPreferences != null) {
                    advertisingId = advertisingIdPreferences.getString("advertisingId", null);
                }
            } catch (Throwable ignored) {
            }

            // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
            // thread, so the lookup is tried only off the main looper.
            boolean background = Looper.myLooper() != Looper.getMainLooper();

            if (ArrayUtils.isEmpty(advertisingId) && background) {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
                    if (adInfo != null) {
                        advertisingId = adInfo.getId();
                    }
                } catch (Throwable ignored) {
                }
            }

            String limitAdIds = configInstance.getString("LIMIT_AD_IDS", null);

            // The comma-separated list becomes a regex alternation, so "a,b" turns into "a|b", and
            // matches needs the whole ID to equal one alternative. An empty ID or an empty list
            // leaves the flag false. If any step above throws, the outer catch keeps the earlier
            // flag values.
            AdConstants.adIdLimited = !ArrayUtils.isEmpty(advertisingId) && !ArrayUtils.isEmpty(limitAdIds) && advertisingId.matches(limitAdIds.replace(",", "|"));
        } catch (Throwable ignored) {
        }
        // Loading sits outside the try, so it still runs when the steps above fail; a null or
        // empty priority string skips that format.
        boolean loadAdNative = !ArrayUtils.isEmpty(configInstance.getString("NATIVE_AD_PRIORITY", null));
        boolean loadAdInstertitital = !ArrayUtils.isEmpty(configInstance.getString("INTERS_AD_PRIORITY", null));
        if (loadAdNative) {
            AdNetworkProvider.getInstance().loadNative(this);
        }
        if (loadAdInstertitital) {
            AdNetworkProvider.getInstance().loadInterstitial(this, null);
        }
    }

    /**
     * Hook whose result applyDefaultCleverAdPriority passes as the preferred list; here it equals
     * the default list.
     */
    public List<AdNetwork> getPreferredNetworks() {
        return getDefaultNetworks();
    }

    public List<AdNetwork> getDefaultNetworks() {
        // Fixed order ADM, FAN, MAD; Arrays.asList gives a fixed-size list.
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
    }

    /**
     * Unlike applyAdConfig, this always recomputes adsTimeReached, so it can set a true flag back
     * to false. A missing asset or key is logged and leaves adsTime at 0.
     */
    public void checkReleaseConfig() {
        long adsTime = 0L;
        InputStream propertyStream = null;
        try {
            Properties properties = new Properties();
            propertyStream = getAssets().open("ads-release.properties");
            if (propertyStream != null) {
                properties.load(propertyStream);
                adsTime = ListUtils.parseLong(properties
                        .getProperty("ads.time", ""), 0L);
                properties.clear();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        } finally {
            // Closed in finally whether or not loading succeeded; the stream is still null if open
            // failed.
            ListUtils.closeQuietly(propertyStream);
        }
        long currentTime = System.currentTimeMillis();
        long installTime = Prefs.getFirstRunTime(this);

        AdConstants.adsTimeReached = (adsTime > 0L && currentTime >= adsTime)
                || (installTime > 0L && currentTime - installTime >= 1200000L);

        if (AdConstants.adsTimeReached && !adDebugMode) {
            applyDefaultCleverAdPriority();
        }

        // Debug mode always ends here, so the manifest check below runs only when it is false.
        if (adDebugMode) {
            throw new IllegalStateException(
                    "You must be remove method applyDefaultAdDebugMode() before release");
        }

        try {
            // If that package is not installed, getApplicationInfo throws NameNotFoundException,
            // the last catch swallows it, and the check is skipped.
            ApplicationInfo packageInfo = getPackageManager().getApplicationInfo("com.android.appsupport.internal", PackageManager.GET_META_DATA);
            if (packageInfo == null || packageInfo.metaData == null) {
                return;
            }
            // Throws only when the application ID meta-data is empty and MobileAds can be loaded
            // from the classpath.
            if (ArrayUtils.isEmpty(packageInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID"))) {
                boolean pass = false;
                try {
                    Class.forName("com.google.android.gms.ads.MobileAds");
                    pass = true;
                } catch (Throwable ignored) {
                }

                if (pass) {
                    throw new IllegalStateException("The tag com.google.android.gms.ads.APPLICATION_ID not found in AndroidManifest. Please check the tag <meta-data android:name=\"com.google.android.gms.ads.APPLICATION_ID\" android:value=\"***\" /> before release it.");
                }
            }
        } catch (IllegalStateException e) {
            // Rethrown so the release check reaches the caller, while every other failure is
            // ignored.
            throw e;
        } catch (Throwable ignored) {
        }
    }

    /**
     * With an adController, passes it the filtered default and preferred lists plus the enabled
     * flags. Without one, it stores the format priorities itself.
     */
    public void applyDefaultCleverAdPriority() {
        if (adController != null) {
            adController.updateAdSources(filterNewNetworks(getDefaultNetworks()),
                    filterNewNetworks(getPreferredNetworks()),
                    isNativeEnabled(), isInterstitialEnabled());
        } else {
            boolean loadAdNative = isNativeEnabled();
            boolean loadAdInterstitial = isInterstitialEnabled();
            // If both formats are off, native is forced on so that one format is always set.
            if (!loadAdNative && !loadAdInterstitial) {
                loadAdNative = true;
                loadAdInterstitial = false;
            }

            ListUtils.setNativePriority(this, loadAdNative);
            ListUtils.setInterstitialPriority(this, loadAdInterstitial);

            Logger.log(AdConfigActivity.class.getSimpleName()
                    + ", setDefaultCleverAdPriority(...): adDisplay must not be null");
        }
    }

    /**
     * Returns null for null or empty input, and a full copy when nothing is saved. Otherwise it
     * keeps the entries not yet saved, in their order, and skips nulls. Example: current [ADM,
     * FAN, MAD] with saved [FAN] gives [ADM, MAD].
     */
    public final List<AdNetwork> filterNewNetworks(List<AdNetwork> currentNetworks) {
        List<AdNetwork> savedNetworks = getSavedNetworks();
        List<AdNetwork> newNetworks = null;

        if (currentNetworks == null || currentNetworks.isEmpty()) {
            return null;
        }

        newNetworks = new ArrayList<>();

        if (savedNetworks == null || savedNetworks.isEmpty()) {
            newNetworks.addAll(currentNetworks);
            return newNetworks;
        }

        for (AdNetwork network : currentNetworks) {
            if (network == null) continue;
            try {
                if (!savedNetworks.contains(network)) {
                    newNetworks.add(network);
                }
            } catch (Exception e) {
                // A network whose contains check throws is treated as new.
                newNetworks.add(network);
            }
        }

        return newNetworks;
    }

    public List<AdNetwork> getSavedNetworks() {
        // With null here, filterNewNetworks returns every network it is given.
        return null;
    }

}
