/*
 * Starts an AsyncTask on the shared thread pool, and keeps a message string, built once in the
 * static block, that is used to reject a null task.
 */
package unnamed;

import android.os.AsyncTask;

public class AsyncTaskUtils {
    public static final String errorMessage;

    static {
        // Decodes the message characters in place.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char c = chars[index];
                    int key = position % 7;
                    chars[index] = (char) (c ^ (key != 0
                            ? key != 1 ? key != 2 ? key != 3 ? key != 4 ? key != 5 ? 120 : 112 : 33 : 49 : 114 : 117 : 27));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        errorMessage = new String(chars).intern();
    }

    @SafeVarargs
    static public <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        if (task != null) {
            try {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return task;
        } else {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
