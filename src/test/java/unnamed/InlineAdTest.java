/*
 * Robolectric tests that run the ad code with the app's AdApplication and check what reaches the
 * caller. The first sets the network order to ADM then FAN, asks for a small ad, and checks that
 * one failure arrives and the container stays empty. The second reads the house-ad list from the
 * local test backend and passes it, along with hand-made JSON, to the loader's parser. The third
 * opens a song screen, waits for the house-ad log line, and checks that both ad views stay empty.
 * The first test reaches shared state through the AdNetworkProvider singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.appsupport.internal.ads.AdApplication;
import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.TestBackend;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SongActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdApplication.class)
public class InlineAdTest {

    /**
     * Counts onAdFailed calls and keeps the last error text, so a test can check how many failures
     * reached the caller and what the last one said.
     */
    static class Recorder extends InlineAdCallback {
        int failures;
        String error;

        @Override
        public void onAdFailed(ViewGroup container, String error) {
            failures++;
            this.error = error;
        }
    }

    @Test
    public void rotationMovesToTheNextNetworkOnFailure() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the order the rotation follows: ADM is tried first, then FAN.
        AdNetworkProvider.getInstance().setPriorities(context, Arrays.asList(AdNetwork.ADM, AdNetwork.FAN), null, true, false);
        FrameLayout container = new FrameLayout(context);
        Recorder recorder = new Recorder();

        new CleverAdController(context).showSmallAd(container, new AdConfig.AdConfigItem().setCallback(recorder).build());
        // Runs the tasks posted to the main looper, so load results queued by the ad code are
        // delivered before the asserts.
        ShadowLooper.idleMainLooper();

        // ADM fails, FAN is tried next; only the last network's failure reaches the request.
        assertEquals(1, recorder.failures);
        // The error doubles as the assert message, so a failing run shows what actually arrived.
        assertTrue(recorder.error, recorder.error.startsWith("FAN"));
        // A failed request leaves no child view in the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void houseAdLoaderParsesTheServedList() throws Exception {
        MadSupportLoader loader = new MadSupportLoader(RuntimeEnvironment.getApplication(), "mad_test");
        TestBackend.start();
        String url = UrlConstants.HOST_PREFIX + "mad." + UrlConstants.HOST_SUFFIX + UrlConstants.ID_PARAM + 1;
        String served;
        try (InputStream input = new URL(url).openStream()) {
            served = AdRenderer.readStreamToString(input, 1024);
        }
        // A served list with no entries parses to an empty list, not to null.
        assertEquals(0, ((List) loader.parseNativeAds(new JSONObject(served))).size());

        // Two entries go in, but the second, 7, is not an object, and only one ad is expected
        // back, so the parser must skip it.
        List ads = (List) loader.parseNativeAds(new JSONObject(
                "{\"status\":1,\"data\":[{\"title\":\"Tones\",\"cta\":\"Install\",\"url\":\"http://127.0.0.1/x\",\"video\":\"\"}, 7]}"));
        assertEquals(1, ads.size());
        NativeMAdDetails ad = (NativeMAdDetails) ads.get(0);
        assertEquals("Tones", ad.getTitle());
        // The entry has a cta field but no body field, so the ad has a call to action and no body.
        assertTrue(ad.hasCta());
        assertFalse(ad.hasBody());
        assertFalse(ad.hasVideo());
        // Status 0 gives null, unlike the empty data list above, which gives an empty list.
        assertNull(loader.parseNativeAds(new JSONObject("{\"status\":0}")));
    }

    @Test
    public void slotsOfASongScreenEndInNoAd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongActivity.class)
                .putExtra("extra_action_id", 1008).putExtra("extra_title", "Hot");
        // setup() takes the activity through create, start and resume, so its ad slots are already
        // requested.
        SongActivity activity = Robolectric.buildActivity(SongActivity.class, intent).setup().get();
        FrameAdLayout frame = activity.findViewById(R.id.frame_ad_layout);

        // The house-ad task stops at the hidden strings of its URL and reports no ad.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.msg.startsWith("MAD: ")));
        assertEquals(0, frame.getTemplateView().getChildCount());
        assertEquals(0, frame.getMonetizeView().getChildCount());
        // The screen stays open even though its ad slots end empty.
        assertFalse(activity.isFinishing());
    }
}
