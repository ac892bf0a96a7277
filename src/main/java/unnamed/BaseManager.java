package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * State of an interstitial manager: its SDK interstitials, whether one is loading or loaded, and
 * the listener told of their events.
 */
public abstract class BaseManager {
    public final Context context;
    /**
     * Bound to the main looper, so posts run on the main thread whichever thread built the
     * manager.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdmobInterstitial admobInterstitial;
    public DfpInterstitial dfpInterstitial;
    public FanInterstitial fanInterstitial;
    /** An interstitial is loading or loaded; a failure clears it. */
    public boolean loading;
    /** A failed DFP request has been sent again once. */
    public boolean retried;
    /** A dismissed ad loads the next one of its network. */
    public boolean showNextOnDismiss = true;
    /** When the current ads were requested. */
    public long loadedTime;
    public AdSwitcher.ErrorListener eventListener;

    public BaseManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isExpired() {
        // Expired once AD_EXPIRY milliseconds have passed since loadedTime; a loadedTime of 0
        // never expires.
        return loadedTime > 0 && System.currentTimeMillis() - loadedTime >= AdSwitcher.AD_EXPIRY;
    }

    /** FAN has its own switch; ADM and DFP share the AdMob one. */
    public boolean isEnabled(AdNetwork network) {
        return AdNetwork.FAN == network ? AdRenderer.isFacebookEnabled(context) : AdRenderer.isAdmobEnabled(context);
    }

    public void reportLoaded(AdNetwork network) {
        // Kept while still fresh, so repeated loads inside the window do not push expiry back.
        if (loadedTime == 0 || isExpired()) {
            loadedTime = System.currentTimeMillis();
        }
        Logger.log(network.name() + ", Interstitials is loading or loaded");
    }

    public abstract void showInterstitialOrLoad();

    public abstract boolean showInterstitialFrom(AdCallback callback, List<AdNetwork> networks);

    public abstract boolean showInterstitial(AdCallback callback);
}
