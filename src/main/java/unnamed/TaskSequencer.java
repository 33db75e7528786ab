/*
 * Runs submitted jobs one at a time, in the order they were submitted, by chaining each job onto
 * the tail task. The tail becomes a continuation that discards the result, so a failed job does
 * not block later ones. A thread-local flag set by the constructor's first job lets
 * checkBackground confirm which thread it is on.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskSequencer {
    public final Executor executor;
    /**
     * True only on the thread that ran the constructor's job; other threads read null, which
     * isOnBackgroundThread treats as false.
     */
    public final ThreadLocal<Boolean> backgroundFlag = new ThreadLocal<>();
    public Task<Void> tail = Tasks.forResult(null);
    public final Object lock = new Object();

    public TaskSequencer(Executor executor) {
        this.executor = executor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TaskSequencer.this.backgroundFlag.set(true);
            }
        });
    }

    public void checkBackground() {
        if (!isOnBackgroundThread()) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public final <T> Continuation<Void, T> toContinuation(Callable<T> callable) {
        return new Continuation<Void, T>() {
            @Override
            public T then(Task<Void> task) throws Exception {
                return callable.call();
            }
        };
    }

    public final <T> Task<Void> discardResult(Task<T> task) {
        return task.continueWith(this.executor, new Continuation<T, Void>() {
            @Override
            public Void then(Task<T> completed) {
                return null;
            }
        });
    }

    public final boolean isOnBackgroundThread() {
        return Boolean.TRUE.equals(this.backgroundFlag.get());
    }

    public <T> Task<T> submit(Callable<T> callable) {
        Task<T> task;
        synchronized (this.lock) {
            // The lock makes reading and replacing tail one step, so concurrent submits cannot
            // chain onto the same tail and run out of order.
            task = this.tail.continueWith(this.executor, toContinuation(callable));
            this.tail = discardResult(task);
        }
        return task;
    }

    public <T> Task<T> submitTask(Callable<Task<T>> callable) {
        Task<T> task;
        synchronized (this.lock) {
            // Unlike submit, both the returned task and the new tail wait for the Task that the
            // callable returns, not just for the callable itself.
            task = this.tail.continueWithTask(this.executor, toContinuation(callable));
            this.tail = discardResult(task);
        }
        return task;
    }
}
