/*
 * Ad networks, each carrying a display label that toString returns.
 */
package unnamed;

import android.text.TextUtils;

public enum AdNetwork {
    NONE("None"),
    NA(""),
    DEFAULT("Default"),
    ADM(""),
    FAN("Facebook Audience Network"),
    DFP("DoubleClick for Publisher"),
    MAD("Mobflex Ad Network");


    public final String label;

    AdNetwork(String label) {
        this.label = label;
    }

    /**
     * Matches the trimmed constant name, not the label, so fromString(" FAN ") gives FAN. Null,
     * empty or unknown names yield null.
     */
    static public AdNetwork fromString(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                return valueOf(name.trim());
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return label;
    }
}
