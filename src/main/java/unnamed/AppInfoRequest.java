package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppInfoRequest {
    public Callback callback;
    public Context context;
    public int mode;

    public AppInfoRequest(Callback json, int retry, Context context) {
        this.callback = json;
        this.mode = retry;
        this.context = context;

        Map<String, String> params = new HashMap<>();
        params.put("", Locale.getDefault().getLanguage());
        params.put("version_code", String.valueOf(3));
        params.put("os_code", String.valueOf(Build.VERSION.SDK_INT));
        params.put("pkg", "com.apps.bestringtones.freeringtones.nhacchuong");
        params.put("action_id", String.valueOf(1003));
        params.put("", String.valueOf(this.mode));
        AdRenderer.buildRequest(params, this.context)
                .enqueue(new AppInfoResponseHandler(this));
    }

    public interface Callback {
        void onComplete();

        void onError(String message);
    }
}
