/*
 * A task Continuation that hands the finished task, whatever its outcome, to
 * TasksHelper.transferResult together with the completion source fixed at construction, and
 * returns whatever that call returns.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Moves a completed task's result or error into the source, unless the source already has one. */
public class ResultForwarder implements Continuation {
    public final TaskCompletionSource source;

    public ResultForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object then(Task task) {
        return TasksHelper.transferResult(source, task);
    }
}
