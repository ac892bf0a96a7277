package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Controller of an ad activity: owns its interstitial (an AdSwitcher) and the network order.
 * Inline ads are the subclasses' work; here a request ends in its callback's failure.
 */
public class AdControllerImpl implements AdDisplayListener {
    /**
     * Used for the preferences and the network order, and handed to the interstitial switcher.
     */
    public final Context context;
    public AdInstance adInstance;

    public AdControllerImpl(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setAdState(boolean adEnabled, unnamed.AdLoadListener adLoadListener) {
        // Only the first call builds and loads the switcher. Later calls change nothing, including
        // the listener.
        if (adInstance == null) {
            AdSwitcher switcher = new AdSwitcher(context);
            // adEnabled becomes the switcher's useFallback flag.
            switcher.useFallback = adEnabled;
            switcher.setListener(adLoadListener);
            adInstance = switcher;
            switcher.load();
        }
    }

    @Override
    public void restoreAdState(boolean isActive, Bundle savedState) {
    }

    @Override
    public void saveAdState(boolean back, Bundle outState) {
    }

    @Override
    public void pauseAds(boolean preserve, Map<String, ViewGroup> adsMap) {
    }

    @Override
    public void resumeAds(boolean reload, Map<String, ViewGroup> adsMap) {
    }

    /**
     * remove is passed on as recycled, so a true value keeps the containers.
     */
    @Override
    public void destroyAds(boolean remove, Map<String, ViewGroup> adsMap) {
        release(remove, adsMap);
    }

    /**
     * Forgets the containers unless they are kept for reuse.
     */
    public void release(boolean recycled, Map<String, ViewGroup> targets) {
        // A null map is left alone; recycled containers are kept for reuse.
        if (!recycled && targets != null) {
            targets.clear();
        }
    }

    @Override
    public void showSmallAd(ViewGroup targetView, AdConfig adConfig) {
        // Both inline sizes end at once in the request's failure.
        onNoAd(targetView, adConfig);
    }

    @Override
    public void showLargeAd(ViewGroup targetView, AdConfig adConfig) {
        onNoAd(targetView, adConfig);
    }

    /**
     * With no config or no callback, nobody is told of the failure.
     */
    public final void onNoAd(ViewGroup targetView, AdConfig adConfig) {
        InlineAdCallback callback = adConfig != null ? adConfig.getCallback() : null;
        if (callback != null) {
            callback.onAdFailed(targetView, AdControllerImpl.class.getSimpleName() + ": no inline ad network");
        }
    }

    @Override
    public void updateAdSources(List<AdNetwork> refreshAds, List<AdNetwork> showAds, boolean initial, boolean reload) {
        AdNetworkProvider.getInstance().setPriorities(context, refreshAds, showAds, initial, reload);
    }

    public void showAd(AdCallback adCallback, int delay) {
        // With no switcher, the caller's onFailed runs, and by default that goes on as a close.
        if (adInstance instanceof AdSwitcher) {
            ((AdSwitcher) adInstance).showAd(adCallback, delay);
        } else if (adCallback != null) {
            adCallback.onFailed();
        }
    }

    public void showAdForNetworks(AdCallback adCallback, List<AdNetwork> networks) {
        if (adInstance instanceof AdSwitcher) {
            ((AdSwitcher) adInstance).showAdForNetworks(adCallback, networks);
        } else if (adCallback != null) {
            adCallback.onFailed();
        }
    }

    /**
     * Counts the calls: true on every times-th one, when at least seconds have passed since the
     * last interstitial shown; the count starts again after a true.
     */
    public boolean isAvailable(int seconds, int times) {
        SharedPreferences preferences = ListUtils.getPreferences(context);
        int count = preferences.getInt("key_ad_chance_count", 0) + 1;
        long shown = preferences.getLong("key_ad_shown_time", 0L);
        // seconds * 1000L is computed in long, so large seconds values do not overflow int. A
        // never-written shown time is 0, so the time test passes. Example with times 3 and seconds
        // 30: calls 1 and 2 give false; call 3 gives true if 30 s have passed, otherwise the count
        // keeps rising and the first call after 30 s gives true.
        boolean available = count >= times && System.currentTimeMillis() - shown >= seconds * 1000L;
        // The count is reset only on a true; the shown time is only read here.
        preferences.edit().putInt("key_ad_chance_count", available ? 0 : count).apply();
        return available;
    }

    public void prepareContainer(ViewGroup container, AdLoadListener listener, AdConfig adConfig) {
        listener.prepare(container, adConfig);
    }

    public void loadNext(ViewGroup container, SizedAdConfig adConfig) {
        onNoAd(container, adConfig);
    }

    public void showDefaultSmall(ViewGroup container, AdConfig adConfig) {
        onNoAd(container, adConfig);
    }

    public void showDefaultMedium(ViewGroup container, AdConfig adConfig) {
        onNoAd(container, adConfig);
    }

    public void showDefaultLarge(ViewGroup container, AdConfig adConfig) {
        onNoAd(container, adConfig);
    }

    /** Starts the network order of every inline slot again. */
    public void reset() {
        // Resets slots 0 to 4; a slot number of 5 or more is not reset.
        for (int slot = 0; slot < 5; slot++) {
            AdNetworkProvider.getInstance().reset(slot);
        }
    }

    /**
     * Follows one inline ad slot through the network order: the request's config, the index of
     * the next network to try, and the request's own callback, which hears the outcome.
     */
    public static class AdLoadListener extends InlineAdCallback {
        public AdConfig config;
        public int nextIndex;

        public void prepare(ViewGroup container, AdConfig adConfig) {
            config = adConfig;
        }

        public AdConfig getConfig() {
            return config;
        }

        /** A new request starts at the first network. */
        public int getIndex(AdConfig adConfig) {
            // Compared by identity: only the same AdConfig object continues at nextIndex, and any
            // other starts at 0.
            return adConfig == config ? nextIndex : 0;
        }

        public void setNextIndex(int index) {
            nextIndex = index;
        }

        /** A plain request brings no network list of its own: the priorities decide. */
        public List<AdNetwork> getAdList(AdConfig adConfig) {
            return java.util.Collections.emptyList();
        }

        public boolean isCyclic(AdConfig adConfig) {
            return false;
        }

        public AdContainer getContainer(AdConfig adConfig) {
            return adConfig != null ? adConfig.getContainer() : null;
        }

        public InlineAdCallback getCallback() {
            return config != null ? config.getCallback() : null;
        }

        /** Requests in a row that may start without an ad shown. */
        public int getMaxCount() {
            return 10;
        }

        /**
         * Returns to the first network but keeps the config, so the request can start again.
         */
        public void finish() {
            nextIndex = 0;
        }

        public void recycle() {
            finish();
            // With the config gone, getCallback gives null and later events are dropped.
            config = null;
        }

        @Override
        public void onAdLoaded(ViewGroup container, Object ad) {
            InlineAdCallback callback = getCallback();
            if (callback != null) {
                callback.onAdLoaded(container, ad);
            }
        }

        @Override
        public void onAdFailed(ViewGroup container, String error) {
            // The index is reset before the caller hears of the failure, so a request made from
            // the callback starts at the first network.
            finish();
            InlineAdCallback callback = getCallback();
            if (callback != null) {
                callback.onAdFailed(container, error);
            }
        }

        @Override
        public void onAdClicked(ViewGroup container) {
            InlineAdCallback callback = getCallback();
            if (callback != null) {
                callback.onAdClicked(container);
            }
        }
    }
}
