package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserBridge {

    /** Sends media items, written to parcels, as the platform service's result. */
    public static class ResultSender {
        public final MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result;

        public ResultSender(MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
            this.result = result;
        }

        /** A null list is sent as null; the platform result takes no flags. */
        public void sendResult(List<Parcel> parcels, int flags) {
            List<MediaBrowser.MediaItem> items = null;
            if (parcels != null) {
                items = new ArrayList<>();
                for (Parcel parcel : parcels) {
                    // Each parcel is read from its start and then recycled.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    // Recycled here, so callers must not touch the parcels afterwards.
                    parcel.recycle();
                }
            }
            // A platform Result takes only one send.
            result.sendResult(items);
        }
    }
}
