// Stand-in for Google Mobile Ads' internal protobuf sizes (zzbur): bytes a tagged varint field takes.
package com.google.android.gms.internal.ads;

public final class zzbur {
    public static int zzz(int fieldNumber, int value) {
        return zzm(fieldNumber, (long) value);
    }

    public static int zzm(int fieldNumber, long value) {
        return varintSize((long) fieldNumber << 3) + varintSize(value);
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
