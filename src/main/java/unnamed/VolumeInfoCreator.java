/*
 * Parcelable.Creator for ParcelableVolumeInfo: it rebuilds one from a Parcel through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;

public final class VolumeInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new ParcelableVolumeInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableVolumeInfo[size];
    }

}
