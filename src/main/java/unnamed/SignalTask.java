package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs the task on the worker thread, keeps its result (none if it threw), then clears the running
 * flag and wakes the waiting caller.
 */
public class SignalTask<T> implements Runnable {
    public final ThreadWorker worker;
    public final AtomicReference<T> result;
    public final Callable<T> task;
    public final ReentrantLock lock;
    public final AtomicBoolean running;
    public final Condition done;

    public SignalTask(ThreadWorker worker, AtomicReference<T> result, Callable<T> task, ReentrantLock lock,
            AtomicBoolean running, Condition done) {
        this.worker = worker;
        this.result = result;
        this.task = task;
        this.lock = lock;
        this.running = running;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            result.set(task.call());
        } catch (Exception ignore) {
        }
        // Condition.signal needs the lock held. Clearing the flag under it keeps the waiter from
        // missing the signal between its check and its wait.
        lock.lock();
        try {
            running.set(false);
            done.signal();
        } finally {
            lock.unlock();
        }
    }
}
