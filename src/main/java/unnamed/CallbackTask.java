package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Runs the task on the worker thread and posts its result (null if it threw) to the handler.
 */
public class CallbackTask<T> implements Runnable {
    public final ThreadWorker worker;
    public final Callable<T> task;
    public final Handler handler;
    public final ThreadWorker.ResultCallback<T> callback;

    public CallbackTask(ThreadWorker worker, Callable<T> task, Handler handler, ThreadWorker.ResultCallback<T> callback) {
        this.worker = worker;
        this.task = task;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        T result;
        try {
            result = task.call();
        } catch (Exception e) {
            result = null;
        }
        final T value = result;
        // The callback runs on the handler's thread, not the worker.
        handler.post(() -> callback.onResult(value));
    }
}
