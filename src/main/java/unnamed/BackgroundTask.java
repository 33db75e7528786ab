/*
 * Sets the running thread to background priority, then runs the subclass's runTask.
 */
package unnamed;

import android.os.Process;

public abstract class BackgroundTask implements Runnable {
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }

    public abstract void runTask();
}
