package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TasksHelper {
    /**
     * Executor for use when continuing from Task listeners added with {@link #await(Task)}.
     */
    public static final ExecutorService continuationExecutor =
            ExecutorFactory.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");
    /**
     * Retrieves the result of a Task. If not on UI thread, waits until Task has completed, otherwise
     * only waits for a limited period
     */
    public static <T> T await(Task<T> task)
            throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        // The listener runs on continuationExecutor rather than the main thread. This lets the
        // latch be released while the main thread blocks below.
        task.continueWith(continuationExecutor, new CountDownListener(latch));
        // Block on result.
        if(Looper.getMainLooper() == Looper.myLooper()){
            // If blocking UI thread, wait only for a limited period
            latch.await(4, TimeUnit.SECONDS);
        }else{
            // Otherwise we can afford to wait forever
            latch.await();
        }

        // The latch result is ignored and the task state decides instead. After a 4-second
        // main-thread wait the task may still be pending.
        if (task.isSuccessful()) {
            return task.getResult();
        }

        // Success is checked first, then cancellation, then failure.
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            // The task's exception becomes the cause of the IllegalStateException.
            throw new IllegalStateException(task.getException());
        }
        // Reached only when the task has not finished, which can happen only after the timed
        // main-thread wait.
        throw new TimeoutException();
    }

    /**
     *  Calls Callable using executor to return task in Task
     * @param executor Executor to invoke on
     * @param callable Callable task
     * @param <T> Return type
     * @return a Task
     */
    public static <T> Task<T> callAsync(final Executor executor, final Callable<Task<T>> callable){
        // Anything thrown by callable.call fails the returned task instead of escaping into the
        // executor, including a null task, whose continueWith call throws.
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callable.call().continueWith(
                                            new Continuation<T, Void>() {
                                                @Override
                                                public Void then(Task<T> task){
                                                    if(task.isSuccessful()){
                                                        source.setResult(task.getResult());
                                                    }else{
                                                        source.setException(task.getException());
                                                    }
                                                    return null;
                                                }
                                            }
                                    );

                        } catch (Exception e){
                            source.setException(e);
                        }
                    }
                }
        );
        // Returned at once, before the callable has run.
        return source.getTask();
    }

    /**
     * Counts down whatever the task's outcome.
     */
    public static Object releaseLatch(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }

    public static <T> Void transferResult(
            TaskCompletionSource<T> source, Task<T> task) {
        // Transfer result from one TaskCompletionSource to another
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            // If an unsuccessful task has a null exception, requireNonNull throws
            // NullPointerException instead of transferring anything.
            source.trySetException(
                    Objects.requireNonNull(task.getException()));
        }
        return null;
    }


    /**
     * Same logic as transferResult.
     */
    public static <T> Void transferResultLegacy(
            TaskCompletionSource<T> source, Task<T> task) {
        // Transfer result from one TaskCompletionSource to another
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            source.trySetException(
                    Objects.requireNonNull(task.getException()));
        }
        return null;
    }

    /** Returns Task which first completes with same value or exception */
    public static <T> Task<T> firstCompleted(Task<T> task1, Task<T> task2){
        // Both tasks share one source through one forwarder, so whichever completes first sets the
        // result.
        TaskCompletionSource source = new TaskCompletionSource<T>();
        ResultForwarder forwarder = new ResultForwarder(source);
        task1.continueWith(forwarder);
        task2.continueWith(forwarder);
        return source.getTask();
    }

    /** Returns Task which first completes with same value or exception by using executor */
    public static <T> Task<T> firstCompletedOn(final Executor executor, Task<T> task1, Task<T> task2){
        TaskCompletionSource source = new TaskCompletionSource<T>();
        ExecutorResultForwarder forwarder = new ExecutorResultForwarder(source);
        // Forwarding for both tasks runs on the given executor.
        task1.continueWith(executor, forwarder);
        task2.continueWith(executor, forwarder);
        return source.getTask();
    }
}
