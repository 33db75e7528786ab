/*
 * Bridges a Play services Task continuation to a TaskCompletionSource. When the task finishes,
 * then() hands the source and the task to TasksHelper.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** ResultForwarder for tasks continued on an executor. */
public class ExecutorResultForwarder implements Continuation {
    public final TaskCompletionSource source;

    public ExecutorResultForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task task) {
        // Raw types are used on both sides, which is why the unchecked warning is suppressed; the
        // return value is whatever TasksHelper gives.
        return TasksHelper.transferResultLegacy(source, task);
    }
}
