package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The interstitial of a controller: loads through the InterstitialManager in the priority order
 * and shows the first network that is ready. A show that finds no ad fails the caller's callback;
 * a shown ad calls its closeAd when closed.
 */
public class AdSwitcher implements AdInstance {
    /** A network is not loaded again sooner than this (ms). */
    public static final long RELOAD_INTERVAL = 5000L;
    /** A loaded ad older than this (ms) is loaded again. */
    public static final long AD_EXPIRY = 60 * 60 * 1000L;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InterstitialManager manager;
    public final Map<AdNetwork, Long> loadTimes = new HashMap<>();
    public AdmobInterstitial admob;
    public FanInterstitial fan;
    public DfpInterstitial dfp;
    public boolean loading, showRequested;
    public boolean useFallback = true, autoReload = true;
    public long loadedTime;
    public AdLoadListener listener;
    public Tracker tracker;
    public CloseListener closeListener;

    public interface Tracker {
        void onLoaded(String network);

        void onFailed(String network);
    }

    public interface CloseListener {
        void onClosed();
    }

    /**
     * Hands the close of a shown ad on to the caller's callback.
     */
    public static class CallbackCloser implements CloseListener {
        public final AdCallback callback;

        public CallbackCloser(AdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClosed() {
            callback.closeAd();
        }
    }

    /**
     * Load results of the manager.
     */
    public abstract static class BaseListener {
        public final AdSwitcher switcher;

        public BaseListener(AdSwitcher switcher) {
            this.switcher = switcher;
        }

        public abstract void onAdFailed(AdNetwork network, String error);

        public abstract void onAdClosed(AdNetwork network);

        public abstract void onAdLoaded(AdNetwork network);

        public void onLoadComplete() {
            if (switcher != null) {
                switcher.loading = false;
                switcher.loadedTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Events of every network's interstitial, under the names the SDK listeners use.
     */
    public abstract static class ErrorListener {
        public abstract void onLoaded(AdNetwork network);

        public abstract void onFailed(AdNetwork network, String error);

        public abstract void onClosed(AdNetwork network);

        public abstract void onShown(AdNetwork network);

        public abstract void onClicked(AdNetwork network);

        public void onAdLoaded(AdNetwork network) {
            onLoaded(network);
        }

        public void onAdFailed(AdNetwork network, String error) {
            onFailed(network, error);
        }

        public void onAdFailedToLoad(AdNetwork network, String error) {
            onFailed(network, error);
        }

        public void onAdOpened(AdNetwork network) {
            onShown(network);
        }

        public void onAdClosed(AdNetwork network) {
            onClosed(network);
        }

        /**
         * Leaving the application counts as a click; onAdImpression is ignored.
         */
        public void onAdLeftApplication(AdNetwork network) {
            onClicked(network);
        }

        public void onAdImpression(AdNetwork network) {
        }
    }

    public AdSwitcher(Context context) {
        this.context = context;
        // The provider is set up before the manager is created with this switcher.
        AdNetworkProvider.getInstance().init(context);
        manager = new InterstitialManager(this);
    }

    public Context getContext() {
        return context;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts loading from the first network of the priority list.
     */
    public void load() {
        // Restarts from the top of the priority list.
        manager.retryIndex = 0;
        manager.loadNextNetwork();
    }

    public boolean canLoad(AdNetwork network) {
        long now = System.currentTimeMillis();
        // The time is recorded when a load is allowed, not when it ends. A call 3000 ms after the
        // last gives false; one 5000 ms after gives true and restarts the interval.
        Long last = loadTimes.get(network);
        if (last != null && now - last < RELOAD_INTERVAL) {
            return false;
        }
        loadTimes.put(network, now);
        return true;
    }

    public boolean shouldReload() {
        // loadedTime 0 means nothing has loaded, so it never expires. An ad loaded at t is due
        // again from t + 3,600,000 ms.
        return loadedTime > 0 && System.currentTimeMillis() - loadedTime >= AD_EXPIRY;
    }

    public void onPriorityExhausted() {
        loading = false;
        manager.retryIndex = 0;
        Logger.log(AdSwitcher.class.getSimpleName() + ": no network left to load an interstitial");
    }

    @Override
    public boolean isAdLoaded() {
        return manager.isAnyAdReady();
    }

    @Override
    public boolean canShow() {
        return isAdLoaded();
    }

    /**
     * delay is how long, in ms, the caller lets the ad take; the ready ad shows at once.
     */
    public boolean isAdReady(int delay) {
        return isAdLoaded();
    }

    /**
     * Shows the interstitial; when allowed is false, or no network has one ready, the callback
     * fails at once.
     */
    public void showAd(AdCallback adCallback, boolean allowed) {
        // The close listener is set before the show so a close during showInterstitial reaches the
        // callback.
        closeListener = adCallback != null ? new CallbackCloser(adCallback) : null;
        showRequested = allowed;
        // When allowed is false, showInterstitial is not called at all.
        onShowResult(adCallback, allowed && manager.showInterstitial());
    }

    public void showAd(final AdCallback adCallback, int delay) {
        if (delay > 0) {
            // The Handler is on the main looper, so the delayed show runs on the UI thread and
            // always passes allowed true.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd(adCallback, true);
                }
            }, delay);
        } else {
            showAd(adCallback, true);
        }
    }

    public void showAdForNetworks(AdCallback adCallback, List<AdNetwork> networks) {
        closeListener = adCallback != null ? new CallbackCloser(adCallback) : null;
        showRequested = true;
        onShowResult(adCallback, manager.showFromList(networks));
    }

    public final void onShowResult(AdCallback adCallback, boolean shown) {
        if (shown) {
            // Only a shown ad records its time under key_ad_shown_time.
            ListUtils.getPreferences(context).edit().putLong("key_ad_shown_time", System.currentTimeMillis()).apply();
        } else {
            // A failed show clears the close listener and the request before failing the callback.
            closeListener = null;
            showRequested = false;
            if (adCallback != null) {
                adCallback.onFailed();
            }
        }
    }
}
