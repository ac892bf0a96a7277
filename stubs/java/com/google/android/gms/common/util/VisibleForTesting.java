// Stand-in for play-services-basement's common.util.VisibleForTesting annotation.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
