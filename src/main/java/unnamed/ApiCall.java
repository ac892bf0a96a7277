/*
 * Runs as a Runnable twice. The first run, on the executor, does the blocking POST, stores either
 * response or error, and posts itself to the main looper. The second run sees a stored result and
 * reports it unless the call was disposed. subscribe is the entry point, since it sets callback
 * and calls onSubscribe before queuing. Because the result stays in fields, an instance serves one
 * request: running it again after a result only repeats the delivery.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One form POST to the backend. It runs on the executor, then runs again on the main thread to
 * hand the answer to the callback; nothing is handed on after dispose.
 */
public class ApiCall<T> implements RequestHandle, Runnable {
    public String url;
    public Map<String, String> params;
    /**
     * Used unless scheduleOn replaces it, which must happen before subscribe because the executor
     * is read only there.
     */
    public Executor executor = Schedulers.getDefault();
    public ApiCallback callback;
    public ApiResponse response;
    public Throwable error;
    /**
     * Written by dispose from any thread and read by the delivery pass on the main thread.
     */
    public volatile boolean disposed;

    public ApiCall(String url, Map<String, String> params) {
        this.url = url;
        // Copied, because callers clear and reuse their map.
        this.params = new HashMap<>(params);
    }

    public ApiCall<T> scheduleOn(Executor executor) {
        this.executor = executor;
        return this;
    }

    public void subscribe(ApiCallback callback) {
        this.callback = callback;
        // The caller gets the handle before any work is queued, so it can dispose even before the
        // POST starts.
        callback.onSubscribe(this);
        executor.execute(this);
    }

    public void enqueue(ApiCallback callback) {
        subscribe(callback);
    }

    @Override
    public void run() {
        // Both fields null means the first pass on the executor. After post returns, response is
        // non-null; if post throws, error is set. Either way the second pass takes the else
        // branch.
        if (response == null && error == null) {
            try {
                response = new ApiResponse(post());
            } catch (Throwable e) {
                error = e;
            }
            // Posted on success and on failure alike, so the callback gets exactly one outcome
            // unless disposed.
            new Handler(Looper.getMainLooper()).post(this);
        } else if (!disposed) {
            if (response != null) {
                try {
                    callback.onNext(response);
                    callback.onComplete();
                    return;
                } catch (RuntimeException e) {
                    error = e;
                }
            }
            callback.onError(error);
        }
    }

    public String post() throws IOException {
        StringBuilder form = new StringBuilder();
        // HashMap iteration order decides the field order. Keys and values are URL-encoded as
        // UTF-8 and joined with &, so {q: "a b"} becomes q=a+b.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as an empty field, for example "key=".
            String value = entry.getValue() == null ? "" : entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Fifteen seconds each to connect and to read; a timeout throws and ends up in error.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // With output enabled, HttpURLConnection sends the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, even another 2xx such as 204, throws an IOException
            // carrying the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            StreamUtils.copy(in, body, 8192);
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on failure as well, including the non-200 throw.
            connection.disconnect();
        }
    }

    @Override
    public void dispose() {
        // Only stops delivery; a POST already running still completes, but its result is dropped.
        disposed = true;
    }

    @Override
    public void cancel() {
        dispose();
    }
}
