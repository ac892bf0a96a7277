/*
 * Sends a list of media items back through a ResultSender as parcels, one per item, each filled by
 * writeToParcel. A null result is sent as a null list rather than an empty one. The flags come
 * from MediaResult, and the service argument is not kept.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaChildrenResult extends MediaResult {
    public final MediaBrowserBridge.ResultSender callback;
    public MediaChildrenResult(MediaBrowserServiceCompat impl, Object debug, MediaBrowserBridge.ResultSender sender) {
        super(debug);
        this.callback = sender;
    }
    @Override
    public void onResultSent(Object result) {
        List<Parcel> parcelList;
        List items = (List) result;
        if (items != null) {
            ArrayList<Parcel> parcels = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem mediaItem : (List<MediaBrowserCompat.MediaItem>) items) {
                Parcel parcel = Parcel.obtain();
                mediaItem.writeToParcel(parcel, 0);
                parcels.add(parcel);
            }
            parcelList = parcels;
        } else {
            parcelList = null;
        }
        this.callback.sendResult(parcelList, flags);
    }
}
