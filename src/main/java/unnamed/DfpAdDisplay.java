/*
 * Extends the default ad controller with twelve AdLoadListener fields, one per ad or video event,
 * each created with the object, and recycles all of them when released unless the release is
 * marked as recycled.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

@Deprecated
public class DfpAdDisplay extends DefaultAdController {
    public AdLoadListener onAdLoaded = new AdLoadListener() {
    };

    public AdLoadListener onAdFailed = new AdLoadListener() {
    };

    public AdLoadListener onAdClosed = new AdLoadListener();
    public final AdLoadListener onAdOpened = new AdLoadListener() {
    };
    public final AdLoadListener onAdClicked = new AdLoadListener() {
    };
    public final AdLoadListener onAdLeftApp = new AdLoadListener();

    public AdLoadListener onAdImpression = new AdLoadListener() {
    };
    public AdLoadListener onAdExpanded = new AdLoadListener() {
    };
    public AdLoadListener onAdCollapsed = new AdLoadListener();
    public AdLoadListener onVideoStart = new AdLoadListener() {
    };
    public AdLoadListener onVideoEnd = new AdLoadListener() {
    };
    public AdLoadListener onVideoPlay = new AdLoadListener();

    public DfpAdDisplay(Context context) {
        super(context);
    }

    @Override
    public void release(boolean recycled, Map<String, ViewGroup> targets) {
        // The parent release runs first, so its cleanup happens even when recycling a listener
        // fails later.
        super.release(recycled, targets);
        if (!recycled) {
            // One try block covers all twelve calls, so if any recycle throws, the listeners after
            // it are skipped and only the throwable's message is logged with a prefix.
            try {
                this.onAdImpression.recycle();
                this.onAdExpanded.recycle();
                this.onAdCollapsed.recycle();

                this.onAdLoaded.recycle();
                this.onAdFailed.recycle();
                this.onAdClosed.recycle();
                this.onAdOpened.recycle();
                this.onAdClicked.recycle();
                this.onAdLeftApp.recycle();

                this.onVideoStart.recycle();
                this.onVideoEnd.recycle();
                this.onVideoPlay.recycle();
            } catch (Throwable t) {
                Logger.error(AdErrorLogger.newBuilderWith("DfpAdDisplay: Error while recycle listener: ").append(t.getMessage()).toString());
            }
        }
    }
}
