package unnamed;

import android.net.Uri;

public class UrlFormatter {
    /** Percent-encodes what a URL may not hold as it is. */
    public static String format(String url) {
        // The listed characters stay as they are, so a built or partly encoded URL keeps its
        // structure. A space becomes %20.
        return Uri.encode(url, ":/?&=%#");
    }
}
