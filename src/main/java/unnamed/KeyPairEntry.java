/*
 * Pairs a KeyPair with a creation time as an immutable value, comparing and hashing entries by
 * public key, private key and time together.
 */
package unnamed;

import android.support.annotation.VisibleForTesting;

import java.security.KeyPair;
import java.util.Arrays;

public final class KeyPairEntry {
    public final KeyPair keyPair;
    public final long creationTime;

    @VisibleForTesting
    public KeyPairEntry(final KeyPair keyPair, final long creationTime) {
        this.keyPair = keyPair;
        this.creationTime = creationTime;
    }

    @Override
    public final boolean equals(final Object o) {
        // A null argument fails instanceof, so equals returns false instead of throwing.
        if (!(o instanceof KeyPairEntry)) {
            return false;
        }
        final KeyPairEntry keyPairEntry = (KeyPairEntry)o;
        // Compares the keys themselves, because KeyPair does not override equals and would fall
        // back to identity.
        return this.creationTime == keyPairEntry.creationTime &&
                this.keyPair.getPublic().equals(keyPairEntry.keyPair.getPublic()) &&
                this.keyPair.getPrivate().equals(keyPairEntry.keyPair.getPrivate());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.keyPair.getPublic(), this.keyPair.getPrivate(), this.creationTime });
    }
}
