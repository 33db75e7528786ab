/*
 * Task Continuation whose then passes the latch and the completed task to TasksHelper.releaseLatch
 * and returns that call's result, so a thread waiting on the latch can proceed once the task is
 * done.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/** Releases the latch when the task completes. */
public class CountDownListener implements Continuation {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task task) {
        return TasksHelper.releaseLatch(latch, task);
    }
}
