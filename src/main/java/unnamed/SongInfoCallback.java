/*
 * Handles the server's answer to a song-info request made for a download. The answer is parsed
 * into a SongResult, and the first song's url is copied onto the activity's own song. A
 * RingtoneActivity.DownloadTask is then started for that song, saving into dir and reporting to
 * callback. An answer without a usable song ends in an error toast, as a request error does, and
 * the toast is shown only while the activity is still around.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.RingtoneActivity;

import java.io.File;

/**
 * Song info for a download (action 1013): gives the song its url and starts the download into dir.
 */
public class SongInfoCallback implements ApiCallback {
    public final RingtoneActivity activity;
    public final File dir;
    public final ActivityDownloadCallback callback;

    public SongInfoCallback(RingtoneActivity activity, File dir, ActivityDownloadCallback callback) {
        this.activity = activity;
        this.dir = dir;
        this.callback = callback;
    }

    @Override
    public void onNext(Object object) {
        final SongResult result = ListUtils.parseResponse(SongResult.class, (ApiResponse) object);
        final Song song = result.status == 1 && !result.items.isEmpty() ? result.items.get(0) : null;
        if (song == null || ArrayUtils.isEmpty(song.getUrl())) {
            // onError never reads its throwable, so null is enough here.
            onError(null);
        } else {
            // Only the url is taken from the answer; the task is given the activity's song, not
            // the parsed one.
            activity.song.url = song.getUrl();
            AsyncTaskUtils.executeTask(new RingtoneActivity.DownloadTask(activity.song, dir, callback), new Void[0]);
        }
    }

    @Override
    public void onSubscribe(RequestHandle disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        if (!ListUtils.isActivityGone(activity)) {
            ListUtils.showToast(activity, R.string.toast_error);
        }
    }

    @Override
    public void onComplete() {
    }
}
