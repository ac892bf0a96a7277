/*
 * Tests the search screen against the backend. open builds and sets up the activity and then idles
 * the looper, and results waits for the results panel's song list and collects its titles. The
 * tests cover a blank query, a typed query with its history kept across reopening, a tag shortcut,
 * and clearing the history after a confirm. The history lives in the shared preferences that
 * AdsInitializer exposes, which is also how one test seeds it before opening.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.TestBackend;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdsInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    static ActivityController<SearchActivity> open() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        // 100 ms in, the screen asks for the keyboard: that call stops at KeyboardUtils' hidden
        // string table (expected; it is left as it is).
        try {
            // 150 ms is past the 100 ms delay, so the keyboard request has already run when open
            // returns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        } catch (LinkageError expected) {
        }
        return controller;
    }

    /** Titles listed in the results panel once the server has answered. */
    static List<String> results(SearchActivity activity) throws InterruptedException {
        // The results panel's first child is the song list created for the search.
        SongsTabView tab = (SongsTabView) activity.llResult.getChildAt(0);
        TestBackend.waitFor(() -> tab.songAdapter != null && !tab.songAdapter.items.isEmpty() && !tab.loading);
        List<String> titles = new ArrayList<>();
        for (Object song : tab.songAdapter.items)
            if (song instanceof Song && ((Song) song).getTitle() != null)
                titles.add(((Song) song).getTitle());
        return titles;
    }

    @Test
    public void typedQueryListsMatchesAndIsKeptInHistory() throws Exception {
        ActivityController<SearchActivity> controller = open();
        SearchActivity activity = controller.get();

        // A query of only spaces is neither searched nor recorded, so the history stays empty and
        // the no-data text shows.
        activity.edtSearch.setText("   ");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(activity.history.isEmpty());
        assertEquals(View.VISIBLE, activity.tvNoData.getVisibility());

        activity.edtSearch.setText("rain");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching hides the history panel. Each returned title must contain the query when
        // compared in lower case.
        assertEquals(View.GONE, activity.llHistorySearch.getVisibility());
        List<String> titles = results(activity);
        assertFalse(titles.isEmpty());
        for (String title : titles)
            assertTrue(title, title.toLowerCase().contains("rain"));
        assertEquals(Arrays.asList("rain"), activity.history);
        // A setting other than history, written so the reopened screen can check that the pause
        // left it in place.
        AdsInitializer.sharedPreferences.edit().putInt("asked", 1).commit();
        // Pausing saves the history, and the activity is fully torn down before it is reopened.
        controller.pause().stop().destroy();

        SearchActivity reopened = open().get();
        assertEquals(Arrays.asList("rain"), reopened.history);
        // the pause rewrites the history alone: other settings stay
        assertEquals(1, AdsInitializer.sharedPreferences.getInt("asked", 0));
        // The history adapter shows the one saved entry, so the no-data text is hidden.
        assertEquals(1, reopened.historyAdapter.getItemCount());
        assertEquals(View.GONE, reopened.tvNoData.getVisibility());
    }

    @Test
    public void tagShowsItsList() throws Exception {
        SearchActivity activity = open().get();
        activity.tvTagHot.performClick();
        // Tag "hot" asks for the most viewed songs (1008): the stand-in's top one comes first.
        assertEquals("Night Crickets", results(activity).get(0));
    }

    @Test
    public void clearHistoryAfterConfirmShowsNoData() {
        // The history is stored as a JSON array string under this key. The two entries seeded
        // before open are loaded into the adapter.
        AdsInitializer.sharedPreferences.edit().putString("KEY_PREF_HISTORY_SEARCH", "[\"bell\",\"sky\"]").commit();
        SearchActivity activity = open().get();
        assertEquals(2, activity.historyAdapter.getItemCount());
        assertEquals(View.GONE, activity.tvNoData.getVisibility());

        // Clear asks for confirmation. OK empties both the list and the adapter, shows the no-data
        // text and hides the clear control.
        activity.tvClearHistory.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.history.isEmpty());
        assertEquals(0, activity.historyAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.tvNoData.getVisibility());
        assertEquals(View.GONE, activity.tvClearHistory.getVisibility());
    }
}
