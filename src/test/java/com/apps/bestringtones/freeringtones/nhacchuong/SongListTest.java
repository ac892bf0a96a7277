/*
 * Robolectric tests of the song and category screens against TestBackend, which setUp starts
 * before each test. Expected song names are read from stubs/backend/catalog.txt, so the assertions
 * follow the same data the server is given. Each song screen is a SongActivity built from an
 * intent holding a title, an action id and a category id, and its SongsTabView is read once
 * waitFor sees the adapter ready. The tests cover a full category, paging by scrolling, an error
 * answer and the category grid.
 */
package com.apps.bestringtones.freeringtones.nhacchuong;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.SongActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.CategoryTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Names of the catalog's songs in a category, in catalog order. */
    private static List<String> catalogSongs(String categoryId) throws Exception {
        List<String> names = new ArrayList<>();
        // Rows are tab separated; a song row starts with S and holds its category id in column 2
        // and its name in column 5. Catalog order is kept, because the list must show songs in
        // that order.
        for (String line : Files.readAllLines(Paths.get("stubs/backend/catalog.txt"))) {
            String[] row = line.split("\t");
            if (row[0].equals("S") && row[2].equals(categoryId)) {
                names.add(row[5]);
            }
        }
        return names;
    }

    private static ActivityController<SongActivity> songScreen(int actionId, int categoryId) {
        Intent intent = new Intent().putExtra("extra_title", "Songs")
                .putExtra("extra_action_id", actionId).putExtra("extra_cate_id", categoryId);
        return Robolectric.buildActivity(SongActivity.class, intent);
    }

    private static List<String> titles(SongsTabView tab) {
        List<String> titles = new ArrayList<>();
        for (Song song : tab.songAdapter.items) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    @Test
    public void songScreenListsTheCategorySongsFromTheServer() throws Exception {
        SongsTabView tab = songScreen(1006, 49).setup().get().songsTab;
        TestBackend.waitFor(() -> tab.songAdapter != null);

        assertEquals(catalogSongs("49"), titles(tab));
        assertTrue(tab.songAdapter.items.get(0).getUrl().endsWith(".wav"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        SongsTabView tab = songScreen(1006, 25).setup().get().songsTab;
        TestBackend.waitFor(() -> tab.songAdapter != null);
        List<String> all = catalogSongs("25");
        // The first page must hold the first 100 catalog songs of category 25, so that category
        // needs more than 100 songs for paging to happen.
        assertEquals(all.subList(0, 100), titles(tab));

        // Rows must be laid out before scrolling, or the layout manager has no last visible
        // position to compare.
        TestBackend.waitFor(() -> tab.recyclerView.getChildCount() > 0);
        // A huge scroll reaches the end in one step, and its positive dy passes
        // SongScrollListener's check.
        tab.recyclerView.scrollBy(0, 1000000);
        // Waits for the appended page and for the loading flag to clear.
        TestBackend.waitFor(() -> tab.songAdapter.items.size() > 100 && !tab.loading);

        // After one extra page the list must equal the whole category, so a single page has to
        // bring in the rest.
        assertEquals(all, titles(tab));
    }

    @Test
    public void errorAnswerGoesToRetryAndStopsAtTheHiddenNetworkTable() {
        // 1002 is no action of the server: it answers status 0, SongsCallback hands that to
        // showRetry, which first asks NetworkUtils, whose string table is blank.
        ActivityController<SongActivity> screen = songScreen(1002, 0);
        // setup and the wait both run inside assertThrows, so the error may come from either one.
        assertThrows(LinkageError.class, () -> {
            screen.setup();
            // The condition never holds, so only a thrown error ends this lambda, and assertThrows
            // accepts only a LinkageError.
            TestBackend.waitFor(() -> false);
        });
        // The failed first answer must leave the tab on page 1.
        assertEquals(1, screen.get().songsTab.page);
    }

    @Test
    public void categoryGridListsServerCategoriesAndOpensSongScreen() throws Exception {
        // Hosted on its own: MainActivity.onCreate stops at a hidden string table before its
        // pages are shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tab is built straight on a plain Activity, with no MainActivity around it.
        CategoryTab tab = new CategoryTab(activity);
        activity.setContentView(tab);
        TestBackend.waitFor(() -> tab.categoryAdapter != null);
        // The grid is taken as the first child of contentLayout.
        RecyclerView grid = (RecyclerView) tab.contentLayout.getChildAt(0);
        // At least two rows must be laid out so that row 1 can be clicked.
        TestBackend.waitFor(() -> grid.getChildCount() > 1);

        assertEquals(10, tab.categoryAdapter.getItemCount());
        assertEquals("Top Ringtones", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_category_name)).getText());
        // Row 1 should start SongActivity with its title, action 1006 and category id 49, the same
        // values songScreenListsTheCategorySongsFromTheServer uses.
        grid.getChildAt(1).performClick();

        // The plain activity's shadow records the intent the click started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("New Ringtones", started.getStringExtra("extra_title"));
        assertEquals(1006, started.getIntExtra("extra_action_id", 0));
        assertEquals(49, started.getIntExtra("extra_cate_id", 0));
    }
}
