// Stand-in for ExoPlayer's ExtractorMediaSource (R8 name): what to play and how to fetch it.
package unnamed;

import android.net.Uri;
import android.os.Handler;

public class ku {
    public final Uri uri;
    public final dw dataSourceFactory;

    public ku(Uri uri, dw dataSourceFactory, Ur extractorsFactory, int minLoadableRetryCount, String customCacheKey,
              int continueLoadingCheckIntervalBytes, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
