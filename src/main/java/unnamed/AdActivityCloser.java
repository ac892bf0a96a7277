/*
 * Runnable that closes the shared ad session's current handle, if one exists.
 */
package unnamed;

import com.android.internal.madsupport.ads.MAdActivity;

public class AdActivityCloser implements Runnable {

	public AdActivityCloser(MAdActivity owner) {
	}

	@Override
	public void run() {
		// Holding the session's lock covers both the read of handle and its close, and any failure
		// is swallowed so run never throws.
		synchronized (AdSession.instance) {
			try {
				AdHandle adHandle = AdSession.instance.handle;
				if (null != adHandle) {
					adHandle.close();
				}
			} catch (Throwable ignored) {
			}
		}
	}

}
