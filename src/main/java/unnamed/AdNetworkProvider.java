/*
 * Keeps two ordered lists of ad networks, one for native ads and one for interstitials, in a
 * lazily created singleton. The first init with a non-null context loads both lists from
 * preferences as comma-separated names. setPriorities, loadNative and loadInterstitial replace a
 * list through save, which updates memory and writes the names back. get and getCount read only
 * the in-memory lists. Load counts live directly in preferences under one key per slot and
 * network, so they need init to have run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The order in which ad networks are tried, one list for inline (native) ads and one for
 * interstitials, kept in the preferences; and per display slot, how often a network was loaded.
 */
public class AdNetworkProvider {
    public static AdNetworkProvider instance;

    /**
     * Null until init gets a context; while null, load counts read 0, count writes are dropped and
     * save changes only the in-memory list.
     */
    public Context context;
    public final List<AdNetwork> nativePriority = new ArrayList<>();
    public final List<AdNetwork> interstitialPriority = new ArrayList<>();

    /**
     * The lock covers only creating the instance; calls on the lists are not synchronized.
     */
    public static synchronized AdNetworkProvider getInstance() {
        if (instance == null) {
            instance = new AdNetworkProvider();
        }
        return instance;
    }

    public void init(Context context) {
        // The first non-null context wins; later calls do nothing, so the saved lists are read
        // from preferences only once.
        if (this.context == null && context != null) {
            // The application context is kept so the singleton holds no activity alive.
            this.context = context.getApplicationContext();
            SharedPreferences preferences = ListUtils.getPreferences(this.context);
            parse(preferences.getString("key_native_ad_priority", null), nativePriority);
            parse(preferences.getString("key_inters_ad_priority", null), interstitialPriority);
        }
    }

    /**
     * Networks named in either list, each once.
     */
    public List<AdNetwork> getActiveNetworks(Context context) {
        init(context);
        List<AdNetwork> networks = new ArrayList<>();
        // Native entries come first, then unseen interstitial ones. For example, native A, B and
        // interstitial B, C give A, B, C.
        for (AdNetwork network : nativePriority) {
            if (!networks.contains(network)) {
                networks.add(network);
            }
        }
        for (AdNetwork network : interstitialPriority) {
            if (!networks.contains(network)) {
                networks.add(network);
            }
        }
        return networks;
    }

    /**
     * With no argument this counts the native list; getTotal counts the interstitial list.
     */
    public int getCount() {
        return getCount(false);
    }

    public int getCount(boolean interstitial) {
        return (interstitial ? interstitialPriority : nativePriority).size();
    }

    public int getTotal() {
        return getCount(true);
    }

    /**
     * The network at index, or null past the end.
     */
    public AdNetwork get(int index, boolean interstitial) {
        List<AdNetwork> list = interstitial ? interstitialPriority : nativePriority;
        // A negative or too-large index yields null; getNetwork turns that null into NONE.
        return index > -1 && index < list.size() ? list.get(index) : null;
    }

    public AdNetwork getNetwork(int index, boolean interstitial) {
        AdNetwork network = get(index, interstitial);
        return network != null ? network : AdNetwork.NONE;
    }

    public int getLoadCount(int slot, AdNetwork network) {
        // Counts are read fresh from preferences on each call; nothing is cached in memory.
        return context != null ? ListUtils.getPreferences(context).getInt(countKey(slot, network), 0) : 0;
    }

    public void setLoadCount(int slot, AdNetwork network, int count) {
        if (context != null) {
            ListUtils.getPreferences(context).edit().putInt(countKey(slot, network), count).apply();
        }
    }

    public void resetLoadCount(int slot, AdNetwork network) {
        setLoadCount(slot, network, 0);
    }

    public void reset(int slot) {
        // Writes 0 for every enum value, one apply per network.
        for (AdNetwork network : AdNetwork.values()) {
            resetLoadCount(slot, network);
        }
    }

    /**
     * Stores the native list if setNative and the interstitial list if setInterstitial; a null
     * list leaves its order as it was.
     */
    public void setPriorities(Context context, List<AdNetwork> nativeList, List<AdNetwork> interstitialList,
                              boolean setNative, boolean setInterstitial) {
        init(context);
        // A list changes only when its flag is set and its list is non-null; either one alone
        // leaves the order as it was.
        if (setNative && nativeList != null) {
            save("key_native_ad_priority", nativeList, nativePriority);
        }
        if (setInterstitial && interstitialList != null) {
            save("key_inters_ad_priority", interstitialList, interstitialPriority);
        }
    }

    public void setPriority(Context context, List<AdNetwork> interstitialList) {
        setPriorities(context, null, interstitialList, false, true);
    }

    /**
     * Takes the native order from the saved remote config ("NATIVE_AD_PRIORITY", names separated
     * by commas).
     */
    public void loadNative(Context context) {
        List<AdNetwork> list = new ArrayList<>();
        // A missing config value leaves the list empty, so the stored native order stays
        // unchanged.
        parse(ListUtils.getConfigValue(context, "NATIVE_AD_PRIORITY", (String) null), list);
        if (!list.isEmpty()) {
            setPriorities(context, list, null, true, false);
        }
    }

    /**
     * Takes the interstitial order from the saved remote config ("INTERS_AD_PRIORITY"), else
     * defaults when given.
     */
    public void loadInterstitial(Context context, List<AdNetwork> defaults) {
        List<AdNetwork> list = new ArrayList<>();
        parse(ListUtils.getConfigValue(context, "INTERS_AD_PRIORITY", (String) null), list);
        // When the config yields nothing, defaults is used; a null defaults is ignored by
        // setPriorities, keeping the old order.
        setPriority(context, list.isEmpty() ? defaults : list);
    }

    public final void save(String key, List<AdNetwork> networks, List<AdNetwork> target) {
        // The old order is cleared first; null entries are skipped both in memory and in the saved
        // string, so A, null, B saves as "A,B".
        target.clear();
        List<String> names = new ArrayList<>();
        for (AdNetwork network : networks) {
            if (network != null) {
                target.add(network);
                names.add(network.name());
            }
        }
        // Without a context the list still changes in memory but is not persisted.
        if (context != null) {
            ListUtils.getPreferences(context).edit().putString(key, TextUtils.join(",", names)).apply();
        }
    }

    public static void parse(String names, List<AdNetwork> target) {
        target.clear();
        if (!TextUtils.isEmpty(names)) {
            // Each comma-separated piece goes to AdNetwork.fromString as is; a piece it maps to
            // null is dropped.
            for (String name : names.split(",")) {
                AdNetwork network = AdNetwork.fromString(name);
                if (network != null) {
                    target.add(network);
                }
            }
        }
    }

    public static String countKey(int slot, AdNetwork network) {
        // Slot 2 and a network named X give the key "key_load_count_2_X".
        return "key_load_count_" + slot + "_" + network.name();
    }
}
