package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends its request as soon as it is constructed. It fills a parameter map with device and app
 * details plus the song id, lets AdRenderer.buildRequest turn that map and the context into a
 * call, and enqueues the call with a SongInfoResponseHandler that holds this request. Callback
 * reports either completion or an error message.
 */
public class SongInfoRequest {
    public Callback callback;
    public Context context;
    public int songId;

    public SongInfoRequest(Callback callback, int songId, Context context) {
        this.callback = callback;
        this.songId = songId;
        this.context = context;

        Map<String, String> params = new HashMap<>();
        params.put("", Locale.getDefault().getLanguage());
        params.put("version_code", String.valueOf(3));
        params.put("os_code", String.valueOf(Build.VERSION.SDK_INT));
        params.put("pkg", "com.apps.bestringtones.freeringtones.nhacchuong");
        params.put("action_id", String.valueOf(1003));
        params.put("", String.valueOf(this.songId));
        AdRenderer.buildRequest(params, this.context)
                .enqueue(new SongInfoResponseHandler(this));
    }

    public interface Callback {
        void onComplete();

        void onError(String message);
    }
}
