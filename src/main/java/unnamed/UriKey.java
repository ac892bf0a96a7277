/*
 * A key with final fields pairing a non-null Uri with an int id. Two keys are equal only when both
 * id and Uri match, and the hash combines them with XOR, so equal keys hash alike.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final int id;
    public final Uri uri;
    public UriKey(Uri uri, int id) {
        // Null is rejected up front, so equals and hashCode can use uri without checks.
        if (uri == null) {
            throw new IllegalArgumentException("URI must not be null.");
        }
        this.uri = uri;
        this.id = id;
    }
    public int getId() {
        return this.id;
    }
    public Uri getUri() {
        return this.uri;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriKey)) {
            return false;
        }
        UriKey other = (UriKey) obj;
        return this.id == other.id && this.uri.equals(other.uri);
    }
    @Override
    public int hashCode() {
        return this.uri.hashCode() ^ this.id;
    }
}
