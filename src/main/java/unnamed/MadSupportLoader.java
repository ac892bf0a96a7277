/*
 * Fetches a JSON list of native ad entries from a URL, caches the raw response in the app cache
 * directory, and turns it into NativeMAdDetails objects. loadNativeAds downloads only when
 * mIsForceLoadAds is false, the cache file is missing or older than the stored key_request_ttl
 * preference, and a network is available. When the download is skipped, fails, or returns a status
 * other than 0 or 1, it parses the cached file instead. Both paths end in parseNativeAds, which
 * yields null unless the JSON status is 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.internal.madsupport.model.NativeMAdDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MadSupportLoader {

    /**
     * File name, under the context's cache directory, that holds the last response whose status
     * was 1.
     */
    public String cacheName;
    public Context context;

    public MadSupportLoader(Context context, String cacheName) {
        this.context = context;
        this.cacheName = cacheName;
    }

    /**
     * Returns the List<NativeMAdDetails> built by parseNativeAds, or null. It performs blocking
     * network and file I/O, so call it off the main thread.
     */
    public Object loadNativeAds(final String url, final boolean mIsForceLoadAds) {

        // Both fields are required; a null in either throws before any I/O happens.
        if (cacheName == null || context == null)
            throw new NullPointerException("jsonName or context must be not null");

        JSONObject jToken = null;


        FileOutputStream output = null;

        File cacheFile = new File(context.getCacheDir(), cacheName);
        long cacheTime;

        // A missing cache file counts as time 0, which always marks a download as needed below.
        if (cacheFile.exists())
            cacheTime = cacheFile.lastModified();
        else
            cacheTime = 0;

        long timeCacheAdsLoad = 0;
        if (context != null){
            timeCacheAdsLoad = ListUtils.getPreferences(context).getLong("key_request_ttl", 0);
        }

        // Example: with a TTL of 60000 ms and a file modified 90000 ms ago, 90000 >= 60000 makes a
        // download needed. With the default TTL of 0, any existing file counts as stale as well.
        boolean isNeedDownload = cacheTime <= 0 || System.currentTimeMillis() - cacheTime >= timeCacheAdsLoad;

        boolean isInternet = NetworkUtils.isNetworkAvailable(context);

        if (!mIsForceLoadAds && isNeedDownload && isInternet) {

            InputStream urlStream = null;

            try {

                //Tạo kết nối
                URL connection = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) connection.openConnection();

                // The 10-second read and connect timeouts bound how long each phase of the request
                // can block.
                urlConnection.setRequestProperty("Custom-User-Agent", "MAD-SUPPORT");
                urlConnection.setDoInput(true);
                urlConnection.setReadTimeout(10000);
                urlConnection.setConnectTimeout(10000);
                urlConnection.connect();
                //Đọc dữ liệu nếu phản hồi thành công
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    urlStream = urlConnection.getInputStream();
                    // Non-200 responses leave jToken null, so control falls through to the cache.
                    jToken = new JSONObject(AdRenderer.readStreamToString(urlStream, 1024));
                }

            } catch (Throwable e) {
            }

            // Any exception during connect, read or JSON parsing was swallowed above, leaving
            // jToken null and sending control to the cache fallback.
            if (jToken != null) {

                int status = jToken.optInt("status");

                // Status 1 is written to the cache and parsed. Status 0 returns null at once
                // without reading the cache. Any other status falls through to the cached copy.
                if (status == 1) {

                    // cache

                    String json = jToken.toString();

                    if (!(context == null || json == null || cacheName == null)) {

                        try {

                            AdRenderer.ensureCacheDir(context);
                            // This overwrites the previous cache with the fresh response. A write
                            // failure is only logged, and the fresh data is still returned.
                            output = new FileOutputStream(new File(context.getCacheDir(), cacheName));
                            output.write(json.getBytes("UTF-8"));
                            output.flush();

                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            ListUtils.closeQuietly(output);
                        }
                    }

                    return parseNativeAds(jToken);

                } else if (status == 0) {
                    return null;
                }
            }
        }

        // cache

        JSONObject jCache = null;

        InputStream jsonInput = null;

        try {
            AdRenderer.ensureCacheDir(context);
            // This path is reached when no download was attempted, the download produced no JSON,
            // or the status was neither 0 nor 1.
            cacheFile = new File(context.getCacheDir(), cacheName);
            if (cacheFile.exists() && cacheFile.canRead()) {
                String cachedJson = AdRenderer.readStreamToString(new FileInputStream(cacheFile), 1024);
                // An empty cache file leaves jCache null, so parseNativeAds returns null.
                if (!TextUtils.isEmpty(cachedJson)) {
                    jCache = new JSONObject(cachedJson);
                }
            }
        }catch (Throwable e){

        }finally {
            ListUtils.closeQuietly(jsonInput);
        }

        return parseNativeAds(jCache);
    }

    /**
     * Returns null when the input is null or its status is not 1. Otherwise it returns a list,
     * which stays empty when "data" is absent or holds no objects.
     */
    public Object parseNativeAds(JSONObject jImages) {

        boolean isMAdsSupportSuccess = jImages != null && jImages.optInt("status", 0) == 1;
        List<NativeMAdDetails> listMadSupport = null;

        if (isMAdsSupportSuccess) {

            listMadSupport = new ArrayList<>();

            JSONArray data;
            data = jImages.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // Array elements that are not JSON objects are skipped rather than failing the
                    // whole parse.
                    JSONObject jImage = data.optJSONObject(i);
                    if (jImage != null) {
                        String title = jImage.optString("title", "");
                        String icon = jImage.optString("icon", "");
                        String sponsored = jImage.optString("sponsored", "");
                        String body = jImage.optString("body", "");
                        String coverLink = jImage.optString("cover", "");
                        String btnName = jImage.optString("cta", "");
                        String videoLink = jImage.optString("video", "");
                        String link = jImage.optString("url", "");
                        String packageName = jImage.optString("pkg", "");
                        String smallCoverLink = jImage.optString("small_cover", "");
                        // Missing string fields become empty strings, and a missing "adaptive"
                        // becomes false.
                        boolean isAdaptive = jImage.optBoolean("adaptive", false);
                        NativeMAdDetails details = new NativeMAdDetails(title, icon, sponsored, body, coverLink, btnName, videoLink, link, packageName, smallCoverLink, isAdaptive);
                        listMadSupport.add(details);
                    }
                }
            }
        }

        return listMadSupport;
    }
}
