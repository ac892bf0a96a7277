// Stand-in for Google Mobile Ads' internal logger (zzbbd).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbbd {
    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
