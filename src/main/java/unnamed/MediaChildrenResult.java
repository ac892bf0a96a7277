package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaChildrenResult extends MediaResult {
    public final MediaBrowserBridge.ResultSender callback;
    public MediaChildrenResult(MediaBrowserServiceCompat impl, Object obj, MediaBrowserBridge.ResultSender sender) {
        super(obj);
        this.callback = sender;
    }
    @Override
    public void onResultSent(Object obj) {
        List<Parcel> parcelList;
        List list = (List) obj;
        if (list != null) {
            ArrayList<Parcel> parcels = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem mediaItem : (List<MediaBrowserCompat.MediaItem>) list) {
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
