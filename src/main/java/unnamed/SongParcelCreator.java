/*
 * Rebuilds Song objects from a Parcel through Song's Parcel constructor, and makes Song arrays of
 * the requested length for Parcelable reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;

public final class SongParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Song(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new Song[i];
    }
}
