/*
 * Supplies AsyncTask's shared thread pool as the default executor.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class Schedulers {
    public static Executor getDefault() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
