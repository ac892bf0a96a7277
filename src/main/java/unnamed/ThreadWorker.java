/*
 * Runs tasks on a lazily created HandlerThread that shuts down after a period without work. post
 * starts the thread on first use under the shared lock and queues each runnable as a MSG_RUN_TASK
 * message, cancelling any pending quit. Those messages go to the MessageHandlerCallback created in
 * the constructor. runAndDelayQuit runs a task and schedules MSG_QUIT_THREAD after delayMillis,
 * and quitIfIdle stops the thread only when no task is queued, so the next post starts a fresh
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 线程工具类,可执行任务,带有回调
 */
public class ThreadWorker {
    public static final int MSG_QUIT_THREAD = 0;
    public static final int MSG_RUN_TASK = 1;

    /**
     * Both are null while no worker thread exists, and every access to them is guarded by lock.
     */
    public HandlerThread thread;
    public Handler handler;
    public final Object lock;

    /**
     * 退出线程延迟
     */
    public final int delayMillis;
    public final int priority;
    public final String threadName;
    /**
     * Incremented each time post creates a new thread.
     */
    public int refCount;

    public ThreadWorker(String threadName, int priority, int delayMillis) {
        lock = new Object();
        callback = new MessageHandlerCallback(this);
        this.threadName = threadName;
        this.priority = priority;
        this.delayMillis = delayMillis;
        refCount = 0;
    }


    /**
     * 在子线程上进行加工,把结果在调用线程上返回
     */
    public <T> void execute(final Callable<T> task, final ResultCallback<T> callback) {
        // new Handler() binds to the calling thread's Looper, so execute must be called from a
        // thread that has one.
        Handler uiHandler = new Handler();
        CallbackTask callbackTask = new CallbackTask(this, task, uiHandler, callback);
        post(callbackTask);
    }

    /**
     * 执行任务
     */
    public final void post(Runnable runnable) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, priority);
                thread.start();
                handler = new Handler(thread.getLooper(), callback);
                refCount++;
            }
            // Removing a pending quit keeps a thread that was about to shut down alive for this
            // task.
            handler.removeMessages(MSG_QUIT_THREAD);
            Message msg = handler.obtainMessage(MSG_RUN_TASK, runnable);
            handler.sendMessage(msg);
        }
    }

    /**
     * 在子线程执行耗时方法,并阻塞当前线程直到返回结果
     *
     * @param task        需要执行的任务
     * @param millisecond 线程等待时间
     * @return 执行结果
     */
    public <T> T executeAndWait(final Callable<T> task, int millisecond) throws InterruptedException {
        // This method-local lock is separate from the lock field. It and the done condition are
        // handed to the SignalTask together with result and running.
        final ReentrantLock lock = new ReentrantLock();
        final Condition done = lock.newCondition();

        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicBoolean running = new AtomicBoolean(true);
        Runnable runnable = new SignalTask(this, result, task, lock, running, done);
        post(runnable);

        lock.lock();
        try {
            // The caller waits only while running is still true. Otherwise the stored result is
            // returned immediately.
            if (running.get()) {
                long nanos = TimeUnit.MILLISECONDS.toNanos(millisecond);
                for (; ; ) {
                    try {
                        // An interrupt ends the wait and reaches the caller.
                        nanos = done.awaitNanos(nanos);
                    } catch (InterruptedException e) {
                        throw e;
                    }
                    if (!running.get()) {
                        break;
                    }
                    if (nanos <= 0) {
                        // A timeout is reported as an InterruptedException with the message
                        // "timeout", not as a null result.
                        throw new InterruptedException("timeout");
                    }
                }
            }
            return result.get();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 执行任务,执行完任务后,在{@link #delayMillis}毫秒内把线程退出
     */
    public void runAndDelayQuit(Runnable runnable) {
        runnable.run();
        synchronized (lock) {
            // This assumes the thread and handler created by post still exist. Any earlier quit
            // request is replaced, so the delay restarts after each task.
            handler.removeMessages(MSG_QUIT_THREAD);
            Message msg = handler.obtainMessage(MSG_QUIT_THREAD);
            handler.sendMessageDelayed(msg, delayMillis);
        }

    }

    /**
     * 如果没有任务,则退出线程
     */
    public void quitIfIdle() {
        synchronized (lock) {
            // A queued task keeps the thread alive, and that task's own runAndDelayQuit schedules
            // the next quit check.
            if (handler.hasMessages(MSG_RUN_TASK)) {
                return;
            }
            // Nulling both fields makes the next post create a new thread and handler.
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    public Handler.Callback callback;

    /**
     * 在子线程执行任务后,把结果在调用线程上返回
     */
    public interface ResultCallback<T> {
        public void onResult(T result);
    }
}
