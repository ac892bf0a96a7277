/*
 * Unit tests under Robolectric with a plain Application for the ad network priority store, the
 * per-slot load counts, the chance gate, a remote-config read and the interstitial fallback. setUp
 * drops the singleton and initialises a new one, so each test starts with a provider bound to this
 * context. Several tests build their own providers, which read back through preferences what an
 * earlier provider saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdNetworkProviderTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Setting instance to null makes getInstance build a new provider, so no state from an
        // earlier test carries over.
        AdNetworkProvider.instance = null;
        AdNetworkProvider.getInstance().init(context);
    }

    @Test
    public void prioritiesAreKeptPerListAndReadBack() {
        AdNetworkProvider provider = new AdNetworkProvider();
        provider.init(context);
        // Two lists are stored, one for each flag value, and setPriority then replaces one of
        // them. A second provider reads the stored values back.
        provider.setPriorities(context, Arrays.asList(AdNetwork.FAN, AdNetwork.MAD),
                Arrays.asList(AdNetwork.ADM, AdNetwork.MAD), true, false);
        assertEquals(0, provider.getCount(true));
        provider.setPriority(context, Arrays.asList(AdNetwork.MAD, AdNetwork.ADM));

        AdNetworkProvider reread = new AdNetworkProvider();
        reread.init(context);
        // Index 0 is FAN in one list and MAD in the other. Index 2 is past the end, so get returns
        // null while getNetwork returns NONE.
        assertEquals(AdNetwork.FAN, reread.get(0, false));
        assertEquals(AdNetwork.MAD, reread.get(0, true));
        assertNull(reread.get(2, true));
        assertEquals(AdNetwork.NONE, reread.getNetwork(2, false));
        // Each network appears once, in first-seen order across the two lists: FAN, MAD, then ADM.
        assertEquals(Arrays.asList(AdNetwork.FAN, AdNetwork.MAD, AdNetwork.ADM), reread.getActiveNetworks(context));

        // The unknown name in the stored string is dropped, and the stored value is used instead
        // of the MAD list passed in.
        Prefs.put(context, "INTERS_AD_PRIORITY", "FAN,bogus,ADM");
        reread.loadInterstitial(context, Arrays.asList(AdNetwork.MAD));
        assertEquals(Arrays.asList(AdNetwork.FAN, AdNetwork.ADM), reread.interstitialPriority);
    }

    @Test
    public void loadCountsArePerSlot() {
        AdNetworkProvider provider = new AdNetworkProvider();
        provider.init(context);
        provider.setLoadCount(0, AdNetwork.FAN, 2);
        provider.setLoadCount(1, AdNetwork.FAN, 1);
        // reset(0) clears only slot 0, and slot 1 keeps its count of 1.
        provider.reset(0);
        assertEquals(0, provider.getLoadCount(0, AdNetwork.FAN));
        assertEquals(1, provider.getLoadCount(1, AdNetwork.FAN));
    }

    @Test
    public void chanceGateCountsCallsAndWaitsAfterAShownAd() {
        AdControllerImpl controller = new AdControllerImpl(context);
        // With these arguments the first two calls refuse and the third passes, so the gate counts
        // calls.
        assertFalse(controller.isAvailable(20, 3));
        assertFalse(controller.isAvailable(20, 3));
        assertTrue(controller.isAvailable(20, 3));

        // With a shown time of now, a first argument of 20 refuses even at count 1, while 0 lets
        // the call through.
        ListUtils.getPreferences(context).edit().putLong("key_ad_shown_time", System.currentTimeMillis()).apply();
        assertFalse(controller.isAvailable(20, 1));
        assertTrue(controller.isAvailable(0, 1));
    }

    @Test
    public void remoteConfigReadsEachNativeModeFromItsOwnKey() {
        // The static fields are saved here and restored at the end so that other tests see their
        // earlier values.
        String nativeMode = AdConstants.nativeMode, nativeDfpMode = AdConstants.nativeDfpMode;
        AdsInitializer.loadAdIdsFromConfig(new RemoteConfig("NATIVE_MODE=OFF&NATIVE_DFP_MODE=UNIFIED"));
        assertEquals("OFF", AdConstants.nativeMode);
        assertEquals("UNIFIED", AdConstants.nativeDfpMode);
        AdConstants.nativeMode = nativeMode;
        AdConstants.nativeDfpMode = nativeDfpMode;
    }

    /** A failed network is followed by the next of the list; one loaded again too soon is refused. */
    @Test
    public void failedNetworkMovesToTheNextOne() {
        // MAD is listed twice, so the entry after the first is the same network.
        AdNetworkProvider.getInstance().setPriority(context, Arrays.asList(AdNetwork.MAD, AdNetwork.MAD));
        AdSwitcher switcher = new AdSwitcher(context);
        InterstitialManager manager = switcher.manager;
        final int[] loads = {0};
        // The session is replaced by one whose load only counts calls, so no real ad request is
        // made. Its listener is then wired back to the manager's.
        manager.madAd = new AdSession(context) {
            @Override
            public void load() {
                loads[0]++;
            }
        };
        manager.madAd.listener = manager.madListener;

        // With no ad ready, showFromList returns false and starts a load instead: one load, the
        // switcher loading, and the retry index at 1.
        assertFalse(manager.showFromList(Arrays.asList(AdNetwork.MAD)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads[0]);
        assertTrue(switcher.loading);
        assertEquals(1, manager.retryIndex);

        // The next entry is the same MAD session and it is not loaded again: the count stays at 1,
        // loading stops and the index returns to 0.
        manager.madListener.onAdFailed("no fill");
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads[0]);
        assertFalse(switcher.loading);
        assertEquals(0, manager.retryIndex);
    }
}
