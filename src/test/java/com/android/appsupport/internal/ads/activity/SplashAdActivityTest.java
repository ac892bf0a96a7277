/*
 * Robolectric test of SplashAdActivity when no network can fill the splash. showSplashAd with FAN
 * and MAD must report exactly one failure and no close to the caller, and performBack must then
 * leave the activity finishing. RecordingCallback counts the two AdCallback events it overrides.
 */
package com.android.appsupport.internal.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.appsupport.internal.ads.AdApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.AdCallback;
import unnamed.AdNetwork;
import unnamed.AdNetworkProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdApplication.class)
public class SplashAdActivityTest {

    static class RecordingCallback extends AdCallback {
        int failed, closed;

        @Override
        public void closeAd() {
            closed++;
        }

        @Override
        public void onFailed() {
            failed++;
        }
    }

    @Before
    public void setUp() {
        // Clears the static provider so each test starts without one left over from an earlier
        // test.
        AdNetworkProvider.instance = null;
    }

    /** With the stand-in SDKs no network has an ad: the caller hears so and goes on. */
    @Test
    public void noAdReachesTheCallerAndBackFinishes() {
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup before the ad is asked for.
        ShadowLooper.idleMainLooper();

        RecordingCallback callback = new RecordingCallback();
        activity.showSplashAd(callback, Arrays.asList(AdNetwork.FAN, AdNetwork.MAD));
        assertEquals(1, callback.failed);
        assertEquals(0, callback.closed);

        // back on a screen goes through the interstitial; with none, FinishAdCallback finishes
        activity.performBack(-500);
        // Lets the posted back handling run before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
