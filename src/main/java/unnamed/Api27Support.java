/*
 * Flags, once at interface load, whether the device runs API 27 or later.
 */
package unnamed;

import android.os.Build;

public interface Api27Support {
  static final boolean IS_API_27_OR_LATER = Build.VERSION.SDK_INT >= 27;
}
