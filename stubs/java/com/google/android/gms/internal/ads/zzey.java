// Stand-in for Google Mobile Ads' internal parcel codec (zzey).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class zzey {
    public static void zza(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
