/*
 * Shows the soft keyboard for a view, using a system service name taken from a string table built
 * when the class loads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static final String[] strings;

    static {
        // Builds two strings: each chunk of the source literal is XORed with a repeating
        // seven-value key, the first chunk being 12 chars and each later length read from the
        // character after the previous chunk; the loop stops once position 25 is reached.
        String[] decoded = new String[2];
        char chunkLength = '\f';
        int end = -1;
        int count = 0;
        while (true) {
            int start = end + 1;
            char[] chars = "".substring(start, start + chunkLength).toCharArray();
            int position = 0;
            do {
                int keyIndex = position % 7;
                chars[position] = (char) (chars[position] ^ (keyIndex != 0
                        ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 69 : 105 : 93 : 42 : 62 : 51 : 122));
                position++;
            } while (position < chars.length);
            decoded[count++] = new String(chars).intern();
            end = start + chunkLength;
            if (end >= 25) {
                break;
            }
            chunkLength = "".charAt(end);
        }
        strings = decoded;
    }

    public static void showKeyboard(final Context context, final View view) {

        // A null context or view makes the call a no-op.
        if (context == null || view == null) {
            return;
        }

        // Any exception thrown here is printed and swallowed, so callers never see an error.
        try {
            final InputMethodManager inputMethodManager
                    = (InputMethodManager) context.getSystemService(strings[1]);
            // A null manager skips the request silently.
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
