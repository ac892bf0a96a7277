/*
 * Paged song list used for search results and category listings, and through subclasses for
 * downloaded files. The setters choose the request: setQuery selects action 1001 with an
 * exact-match flag, and setCategoryId selects action 1006 with the category id in query.
 * loadContent sends the next page and SongsCallback receives the reply. onLoaded builds a
 * swipe-to-refresh RecyclerView, and the static appendSongs and replaceSongs merge later pages and
 * refreshes into its adapter. Lifecycle and visibility callbacks pause the adapter's player, and
 * destroy or detach releases it.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdRenderer;
import unnamed.ApiCall;
import unnamed.ApiResponse;
import unnamed.EmptyRetryListener;
import unnamed.LoadDataRunnable;
import unnamed.RecyclerAdapter;
import unnamed.Schedulers;
import unnamed.SongAdapter;
import unnamed.SongItemClickListener;
import unnamed.SongResult;
import unnamed.SongScrollListener;
import unnamed.SongsCallback;

public class SongsTabView extends AbstractTabView<SongResult>
        implements SwipeRefreshLayout.OnRefreshListener,
        LifecycleObserver,
        RecyclerAdapter.RecyclerItemClickListener {
    public RecyclerView recyclerView;
    /**
     * Read by showRetry and cleared by appendSongs; nothing in this class sets it to true.
     */
    public boolean loading;
    public int actionId;
    public SongAdapter songAdapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the search text for action 1001, or the category id as text for 1006.
     */
    public String query;
    public boolean exactSearch;
    /**
     * Next page to request. showRetry and onRefresh put it back to 1.
     */
    public int page = 1;
    /**
     * Reused for every request and rebuilt from the base params each time, so keys from an earlier
     * action do not carry over.
     */
    public Map<String, String> params = new HashMap<>();
    public Lifecycle lifecycle;
    public int itemLayoutId = R.layout.simple_layout_song_item;

    public static SwipeRefreshLayout getRefreshLayout(SongsTabView view) {
        return view.refreshLayout;
    }

    public static SongAdapter getSongAdapter(SongsTabView view) {
        return view.songAdapter;
    }

    private ApiCall<ApiResponse> getRequest() {
        params.clear();
        params.putAll(AdRenderer.getBaseParams());
        params.put("action_id", String.valueOf(actionId));
        params.put("max_results", String.valueOf(100));
        // Post-increment: the first request sends page 1 and leaves 2 for the next load.
        params.put("page", String.valueOf(page++));
        // Any other action id sends only the base params, action, page size 100 and page.
        switch (actionId) {
            case 1001: {
                params.put("q", query);
                params.put("r", String.valueOf(exactSearch ? 1 : 0));
                break;
            }
            case 1006: {
                // For a category, query holds the category id as set by setCategoryId.
                params.put("cate_id", query);
                break;
            }
        }
        return AdRenderer.buildRequest(params, activity).scheduleOn(Schedulers.getDefault());
    }

    @Override
    public void loadContent() {
        ApiCall<ApiResponse> call = getRequest();
        call.subscribe(new SongsCallback(this));
    }

    @Override
    public void showRetry() {
        page = 1;
        if (!loading && songAdapter != null) {
            songAdapter.removeLoadMoreItem();
            loading = false;
        }
        // Stops the swipe spinner so a failed refresh does not leave it turning.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // A failed search shows a no-items text that retries on tap, in place of the base retry
        // button and network toast. It edits contentLayout directly, the same target as this
        // class's addView and removeAllViews.
        if (actionId == 1001) {
            contentLayout.removeAllViews();
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.text_no_items);
            textView.setOnClickListener(new EmptyRetryListener(this));
            setGravity(Gravity.CENTER);
            contentLayout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            super.showRetry();
        }
    }

    public void addScrollListener() {
        // DownloadTab returns false from loadsMoreOnScroll, so its list never pages.
        if (loadsMoreOnScroll()) {
            recyclerView.addOnScrollListener(new SongScrollListener(this));
        }
    }

    public boolean loadsMoreOnScroll() {
        return true;
    }

    public void stopPlaying() {
        if (songAdapter != null) {
            // Pauses only when the playing id maps to a row. That row is then notified with
            // payload 2 rather than fully rebound.
            int pos = songAdapter.getPositionById(songAdapter.playingId);
            if (pos > -1) {
                songAdapter.player.pause();
                songAdapter.notifyItemChanged(pos, 2);
            }
        }
    }

    /**
     * Clears the playing id before releasing the player. This runs on destroy and also on every
     * detach from the window.
     */
    public void resetList() {
        if (songAdapter != null) {
            songAdapter.playingId = -1;
            songAdapter.player.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // lifecycle is set to null, so repeated destroy calls skip the removal but still reset the
        // list and dispose the request.
        if (this.lifecycle != null) {
            try {
                lifecycle.removeObserver(this);
            } catch (Throwable throwable) {

            }
            this.lifecycle = null;
        }
        resetList();
        // Disposes the last handle passed to setDisposable.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetList();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stopPlaying();
    }

    public SongsTabView(Activity activity) {
        super(activity);
        // Like HomeTab, this requires an AppCompatActivity host and swallows any failure to
        // register the observer.
        this.lifecycle = ((AppCompatActivity) activity).getLifecycle();
        if (this.lifecycle != null) {
            try {
                lifecycle.addObserver(this);
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Any state other than VISIBLE, including INVISIBLE and GONE, pauses playback. The
        // callback also fires when an ancestor's visibility changes.
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            stopPlaying();
        }
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setCategoryId(int categoryId) {
        // Forces action 1006 and keeps the id as text in query, which getRequest sends as cate_id;
        // for id 25, cate_id is "25".
        this.actionId = 1006;
        this.query = String.valueOf(categoryId);
    }

    public void setItemLayout(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQuery(String query) {
        // Switches to search with exactSearch on, which getRequest sends as r=1.
        this.actionId = 1001;
        this.query = query;
        this.exactSearch = true;
    }

    @Override
    public void loadData() {
        if (ViewCompat.isLaidOut(this)) {
            showLoading();
        } else {
            post(new LoadDataRunnable(this));
        }
    }

    @Override
    public void onLoaded(final SongResult responseData) {
        removeAllViews();

        // An empty first page is treated as a failure, so showRetry picks either the no-items text
        // or the retry button.
        if (responseData.items.isEmpty()) {
            showRetry();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each call builds a new refresh layout, list and adapter, and the previous ones go away
        // with the cleared content area.
        View view = inflater.inflate(R.layout.layout_recycler_view, this, false);
        TextView tvHint = view.findViewById(R.id.text_hint);
        refreshLayout = view.findViewById(R.id.swipe_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recycler_listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        songAdapter = new SongAdapter(activity, responseData.items, itemLayoutId);
        songAdapter.setHasStableIds(true);
        songAdapter.itemClickListener = this;
        recyclerView.setAdapter(songAdapter);
        // Attaching the scroll listener after the adapter means paging applies to the new list.
        addScrollListener();
        setGravity(Gravity.TOP);
        contentLayout.addView(view);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next request fetch the first page again.
        page = 1;
        loadContent();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (songAdapter != null) {
            // Only a non-null Song is opened, passed as the "data" extra.
            Song song = (Song) songAdapter.getItem(position);
            if (song != null) {
                activity.startActivity(new Intent(activity, RingtoneActivity.class).putExtra("data", song));
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    public static void appendSongs(SongsTabView tab, ArrayList<Song> songs) {
        // Does nothing once AdRenderer.isActivityFinished reports the activity finished, leaving
        // loading unchanged. Otherwise the load-more row is removed before new songs are added,
        // and errors are swallowed. loading is cleared even when the adapter is null or no songs
        // arrived.
        if (!AdRenderer.isActivityFinished(tab.activity)) {
            if (tab.songAdapter != null) {
                try {
                    tab.songAdapter.removeLoadMoreItem();
                    if (songs != null && !songs.isEmpty()) {
                        tab.songAdapter.addItems(songs, true);
                    }
                } catch (Throwable ignored) {
                }
            }
            tab.loading = false;
        }
    }

    public static void replaceSongs(final SongsTabView tab, final SongResult resource) {
        if (tab.songAdapter != null) {
            try {
                // An empty refresh keeps the current items; only non-empty results replace them.
                if (!resource.items.isEmpty()) {
                    // Drop the current items before adding the refreshed ones.
                    SongAdapter adapter = tab.songAdapter;
                    int size = adapter.items.size();
                    if (size > 0) {
                        adapter.items.clear();
                        // The removal is announced with the old size only after clear succeeds;
                        // for example, 30 items gives notifyItemRangeRemoved(0, 30).
                        if (adapter.items.isEmpty()) {
                            adapter.notifyItemRangeRemoved(0, size);
                        }
                    }
                    tab.songAdapter.addItems(resource.items, true);
                }
            } catch (Throwable e) {
            }
        }

        // The spinner stops even when the adapter is missing or the update threw.
        if (tab.refreshLayout != null) {
            tab.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Placeholder Song with id 0 and an empty name, whose click handler does nothing.
     */
    public class MoreSong extends Song implements SongItemClickListener {
        public MoreSong() {
            super(0, "", 0, 0);
        }

        @Override
        public void onSongItemClick(View view, int position) {

        }
    }
}
