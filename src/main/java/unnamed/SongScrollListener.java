/*
 * On each scroll it checks whether the last adapter row is visible. If so, it sets the tab's
 * loading flag, appends a MoreSong placeholder row and calls loadContent on the tab. The loading
 * flag guards against repeat requests, and SongsCallback later reads it to append the page instead
 * of replacing the list.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import java.util.ArrayList;

/**
 * Scrolling down to the last row shows the load-more row and asks for the next page.
 */
public class SongScrollListener extends RecyclerView.OnScrollListener {
    public final SongsTabView tab;

    public SongScrollListener(SongsTabView tab) {
        this.tab = tab;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SongAdapter adapter = SongsTabView.getSongAdapter(tab);
        // Upward or still scrolls (dy <= 0), a load already under way, or a list not yet built all
        // leave early.
        if (dy <= 0 || tab.loading || adapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items (rows 0 to 19), seeing position 19 is enough to trigger the next page.
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            tab.loading = true;
            ArrayList<Song> more = new ArrayList<>();
            more.add(tab.new MoreSong());
            adapter.addItems(more, true);
            tab.loadContent();
        }
    }
}
