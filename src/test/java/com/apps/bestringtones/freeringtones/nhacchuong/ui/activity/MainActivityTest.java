/*
 * Drives the app's start-up under Robolectric and checks the main screen. launch builds the splash
 * activity, advances the main looper six seconds so the splash starts MainActivity, then walks
 * MainActivity through the rest of its lifecycle. Every test begins with that path and uses the
 * backend started once before the class. The tests then check the home tab's song list fetched
 * from that backend, the two-way link between the bottom bar and the view pager, the permission
 * dialog and its grant result, and the rate dialog shown on back.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.TestBackend;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.CategoryTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import unnamed.AdRenderer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The way Android starts the app: the launcher activity, then whatever it starts. */
    static MainActivity launch() {
        // setup() runs create, start, resume and visible on the splash. The six-second idle lets
        // its delayed hand-off fire, after which the next started intent must target MainActivity
        // and the splash must be finishing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the same intent the splash started, so whatever extras it
        // carries reach onCreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        try {
            main.create();
        } catch (LinkageError expected) {
            // onCreate's last call, initAds, stops at AsyncTaskUtils' hidden string table (expected).
        }
        // The lifecycle carries on past create even though create ended early, so the tests see
        // the views and tabs set up before that point.
        return main.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void splashReachesMainWithFourTabsAndHomeSongs() throws Exception {
        MainActivity main = launch();
        assertEquals(4, main.tabsAdapter.getCount());
        SongsTabView songs = ((HomeTab) main.tabsAdapter.tabs.get(0)).songsTab;
        // The list fills asynchronously. waitFor sleeps and idles the main looper in 50 ms steps,
        // at most 200 times, until the adapter exists, holds items and loading is off.
        TestBackend.waitFor(() -> songs.songAdapter != null && !songs.songAdapter.items.isEmpty() && !songs.loading);
        List<?> items = songs.songAdapter.items;
        // The expected order is the one the home request returns from the catalog file the backend
        // was started with.
        assertEquals("Rising Star", ((Song) items.get(0)).getTitle());
        assertEquals("Sunny Echo", ((Song) items.get(1)).getTitle());
    }

    @Test
    public void eachBottomNavItemShowsItsPage() {
        MainActivity main = launch();
        int[] items = {R.id.action_nav_home, R.id.action_nav_category, R.id.action_nav_download, R.id.action_nav_setting};
        Class<?>[] tabs = {HomeTab.class, CategoryTab.class, DownloadTab.class, SettingTab.class};
        // Pages are walked from 3 down to 0, so each selection moves the pager to a page other
        // than the one it was on.
        for (int page = 3; page >= 0; page--) {
            main.mBottomBar.setSelectedItemId(items[page]);
            assertEquals(page, main.mViewPage.getCurrentItem());
            assertTrue(tabs[page].isInstance(main.tabsAdapter.tabs.get(page)));
        }
        // The reverse direction: moving the pager to page 2 must mark the download item as
        // selected in the bottom bar.
        main.mViewPage.setCurrentItem(2);
        assertEquals(R.id.action_nav_download, main.mBottomBar.getSelectedItemId());
    }

    @Test
    public void permissionAllowRequestsAndGrantReachesTabs() {
        MainActivity main = launch();
        // The permission prompt opens during launch, so it is the latest dialog, and its OK button
        // carries the allow label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView ok = dialog.findViewById(R.id.btn_ok);
        assertEquals(main.getString(R.string.dialog_button_allow), ok.getText().toString());
        ok.performClick();
        assertTrue(!dialog.isShowing());

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 6003 is the request code the activity asks with. The same code is fed back below so that
        // the result is handled.
        assertEquals(6003, request.requestCode);
        assertArrayEquals(main.getPermissions(), request.requestedPermissions);

        int granted = PackageManager.PERMISSION_GRANTED;
        // Two grant results, one for each requested permission. Afterwards the activity sets its
        // flag, stores a preference under the key derived from the permission list, and sends the
        // update-data broadcast that the tabs listen for.
        main.onRequestPermissionsResult(6003, request.requestedPermissions, new int[]{granted, granted});
        assertTrue(main.permissionGranted);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).contains(AdRenderer.getPermissionKey(request.requestedPermissions)));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.apps.bestringtones.freeringtones.nhacchuong.action_update_data", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void backWithNoAdShowsRateDialogWhoseExitFinishes() {
        MainActivity main = launch();
        // With no ad loaded, back shows the rate dialog instead of leaving, and its exit button
        // finishes the activity.
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dialog_message_rate), ((TextView) rate.findViewById(R.id.text_title)).getText().toString());
        rate.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
