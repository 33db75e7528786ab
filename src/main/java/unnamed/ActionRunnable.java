/*
 * Adapts a task to Runnable: each run calls the task's a() once, while the target passed in
 * alongside it is only stored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoi;
import com.google.android.gms.internal.ads.zzapf;

public final class ActionRunnable implements Runnable {
    public final zzaoi target;
    public final zzapf task;

    public ActionRunnable(zzaoi target, zzapf task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.a();
    }
}
