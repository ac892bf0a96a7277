/*
 * Mutable holder pairing a MediaCrypto instance with a secure flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCrypto;

@TargetApi(16)
public final class CryptoSession {
   public boolean secure;
   public MediaCrypto crypto;

}
