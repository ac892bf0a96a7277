/*
 * Array helpers: shared empty arrays, null-safe equality, binary search over the first size
 * elements of sorted arrays, and growth sizes near powers of two minus 12 bytes.
 */
package unnamed;

public class ContainerHelpers {
  public static final int[] EMPTY_INTS = new int[0];

  public static final long[] EMPTY_LONGS = new long[0];

  public static final Object[] EMPTY_OBJECTS = new Object[0];

  public static boolean equal(Object a, Object b) {
    return (a == b) || ((a != null) && a.equals(b));
  }

  public static int idealIntArraySize(int need) {
    return idealByteArraySize(need * 4) / 4;
  }

  public static int idealLongArraySize(int need) {
    return idealByteArraySize(need * 8) / 8;
  }

  public static int binarySearchInts(int[] array, int size, int value) {
    int lo = 0;
    int hi = size - 1;
    while (lo <= hi) {
      final int mid = (lo + hi) >>> 1;
      final int midVal = array[mid];
      if (midVal < value) {
        lo = mid + 1;
      }
      else if (midVal > value) {
        hi = mid - 1;
      }
      else {
        return mid;
      }
    }
    // On a miss, returns the bitwise complement of the insertion point, always negative; searching
    // 5 in {1,3,7} ends with lo 2 and returns -3.
    return ~lo;
  }

  public static int binarySearchLongs(long[] array, int size, long value) {
    int lo = 0;
    int hi = size - 1;
    while (lo <= hi) {
      final int mid = (lo + hi) >>> 1;
      final long midVal = array[mid];
      if (midVal < value) {
        lo = mid + 1;
      }
      else if (midVal > value) {
        hi = mid - 1;
      }
      else {
        return mid;
      }
    }
    return ~lo;
  }

  public static int idealByteArraySize(int need) {
    for (int i = 4; i < 32; i++) {
      // Picks the smallest size of the form 2^i minus 12 that fits; for need 24 that is 52, so
      // idealIntArraySize(6) gives 13. Sizes above 2^31 minus 12 are returned unchanged.
      if (need <= (1 << i) - 12) {
        return (1 << i) - 12;
      }
    }
    return need;
  }
}
