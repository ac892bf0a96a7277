/*
 * Parses a song-info answer. When the status is 1 and the first song has a url, that url is stored
 * on the song of the activity held by the request's callback, and then the callback's onComplete
 * runs. Otherwise the callback's onError gets a message string: the text of a thrown error, or "no
 * song info".
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;

/**
 * Reads the song info (action 1003) into the song of the asking screen, then tells the request's
 * callback.
 */
public class SongInfoResponseHandler implements ApiCallback {
    public final SongInfoRequest request;

    public SongInfoResponseHandler(SongInfoRequest request) {
        this.request = request;
    }

    @Override
    public void onNext(Object object) {
        final SongResult result = ListUtils.parseResponse(SongResult.class, (ApiResponse) object);
        final Song song = result.status == 1 && !result.items.isEmpty() ? result.items.get(0) : null;
        if (song == null || ArrayUtils.isEmpty(song.getUrl())) {
            request.callback.onError("no song info");
        } else {
            ((PlaySongInfoCallback) request.callback).activity.song.url = song.getUrl();
            request.callback.onComplete();
        }
    }

    @Override
    public void onSubscribe(RequestHandle disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        // String.valueOf turns a null throwable into the text "null" instead of throwing.
        request.callback.onError(String.valueOf(throwable));
    }

    @Override
    public void onComplete() {
    }
}
