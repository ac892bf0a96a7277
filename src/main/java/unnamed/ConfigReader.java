/*
 * Does one blocking HTTP GET. It must run off the main thread, where the platform rejects network
 * calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the remote config text for this app.
 */
public class ConfigReader {

    /**
     * GETs url with the package name under paramName; the body, or null unless the answer is 200.
     */
    public static String read(Context context, String url, String paramName, String packageName) throws Exception {
        // appendQueryParameter encodes the value and keeps any existing query, so base?x=1 with
        // paramName p becomes base?x=1&p=<package>.
        String query = Uri.parse(url).buildUpon().appendQueryParameter(paramName, packageName).build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(query).openConnection();
        InputStream input = null;
        try {
            // The same timeout applies separately to connecting and to reading; expiry throws to
            // the caller.
            connection.setConnectTimeout(AdConstants.appTimeout);
            connection.setReadTimeout(AdConstants.appTimeout);
            // getResponseCode sends the request. A non-200 status returns null, while network
            // errors throw instead.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read signals the end.
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
            return output.toString("UTF-8");
        } finally {
            // Runs on every exit, including the early null return, when input is still null.
            ListUtils.closeQuietly(input);
            connection.disconnect();
        }
    }
}
