/*
 * Rebuilds Category objects from a Parcel and allocates Category arrays for Android's Parcelable
 * creator contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Category;

public final class CategoryParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Category(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new Category[i];
    }
}
