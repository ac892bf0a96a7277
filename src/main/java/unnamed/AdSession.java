/*
 * Loads one house interstitial in the background and shows it through MAdActivity, reporting
 * results to listener. load runs LoadTask on the thread pool, which fetches through
 * MadSupportLoader and keeps the first ad of the returned list. onPostExecute stores that ad on
 * the main thread and calls onAdLoaded or onAdFailed. The constructor puts itself in the static
 * instance, so a newer session replaces an older one there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.android.internal.madsupport.ads.MAdActivity;
import com.android.internal.madsupport.model.NativeMAdDetails;

import java.util.List;

/**
 * A house (MAD) interstitial: loads one ad from the MAD server and shows it in MAdActivity.
 */
public class AdSession {
    /** Id of the interstitial in the MAD server's ad requests. */
    public static final int AD_ID = 0;

    /** The session last created; MAdActivity reads its ad and closes it through its handle. */
    public static AdSession instance;

    public final Context context;
    public AdHandle listener;
    public AdHandle handle;
    public NativeMAdDetails ad;
    public boolean fetching;

    public AdSession(Context context) {
        this.context = context;
        instance = this;
    }

    public void load() {
        // fetching stays true until onPostExecute clears it, whether or not an ad arrived.
        fetching = true;
        // THREAD_POOL_EXECUTOR runs this in parallel with other AsyncTasks instead of on the
        // default serial executor.
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void show() {
        // handle takes the listener as it is at show time; a later change to listener does not
        // alter it.
        handle = listener;
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an Activity.
        context.startActivity(new Intent(context, MAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            // onAdShown fires as soon as startActivity returns, not once the activity is on
            // screen.
            listener.onAdShown();
        }
    }

    public static class LoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {
        public final AdSession session;

        public LoadTask(AdSession session) {
            this.session = session;
        }

        @Override
        public NativeMAdDetails doInBackground(Void... params) {
            try {
                Object ads = new MadSupportLoader(session.context, "mad_interstitial")
                        .loadNativeAds(AdUrlBuilder.buildUrl(session.context, AD_ID), false);
                // Only a non-empty List is accepted; any other result, or any throwable, ends in
                // null.
                if (ads instanceof List && !((List) ads).isEmpty()) {
                    return (NativeMAdDetails) ((List) ads).get(0);
                }
            } catch (Throwable t) {
                Logger.error("MAD interstitial: " + t);
            }
            return null;
        }

        @Override
        public void onPostExecute(NativeMAdDetails result) {
            session.fetching = false;
            // A null result also clears an ad loaded earlier, so isReady turns false.
            session.ad = result;
            if (session.listener != null) {
                if (result != null) {
                    session.listener.onAdLoaded();
                } else {
                    session.listener.onAdFailed("MAD interstitial: no ad");
                }
            }
        }
    }
}
