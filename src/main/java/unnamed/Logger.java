/*
 * Logs under one tag at debug, info and error levels. String.valueOf turns a null message into the
 * text "null".
 */
package unnamed;

import android.util.Log;

public class Logger {
    public static final String TAG = "AdSupport";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
