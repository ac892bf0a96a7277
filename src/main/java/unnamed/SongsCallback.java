/*
 * Routes a song-list answer for a SongsTabView. The tab's loading flag and its refresh layout's
 * state decide which of the three paths the answer takes.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

/**
 * A page asked for by scrolling is appended, a pull to refresh replaces the list, any other answer
 * is the first load.
 */
public class SongsCallback implements ApiCallback {
    public final SongsTabView tab;

    public SongsCallback(SongsTabView tab) {
        this.tab = tab;
    }

    @Override
    public void onNext(Object object) {
        SongResult result = ListUtils.parseResponse(SongResult.class, (ApiResponse) object);
        SwipeRefreshLayout refreshLayout = SongsTabView.getRefreshLayout(tab);
        // A status other than 1 goes through onError, so there too the loading flag tells a failed
        // page load from a failed first load.
        if (result.status != 1) {
            onError(new Throwable("error"));
        } else if (tab.loading) {
            SongsTabView.appendSongs(tab, result.items);
        } else if (refreshLayout != null && refreshLayout.isRefreshing()) {
            SongsTabView.replaceSongs(tab, result);
        } else {
            tab.onResponse(result);
        }
    }

    @Override
    public void onSubscribe(RequestHandle disposable) {
        // The tab keeps the request handle.
        tab.setDisposable(disposable);
    }

    @Override
    public void onError(Throwable throwable) {
        if (tab.loading) {
            // A failed page load still calls appendSongs, with null in place of songs.
            SongsTabView.appendSongs(tab, null);
        } else {
            tab.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
    }
}
