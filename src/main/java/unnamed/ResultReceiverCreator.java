/*
 * Unparcels ResultReceiver instances by delegating to the class's own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

/**
 * Parcelable creator for ResultReceiver.
 */
public final class ResultReceiverCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return ResultReceiver.CREATOR.createFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		// Arrays are typed ResultReceiver[], so callers can cast them despite the raw Object[]
		// return type.
		return new ResultReceiver[size];
	}
}
