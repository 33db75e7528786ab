package unnamed;

import android.os.Process;

/**
 * Subclasses put work in runTask; run lowers the current thread's priority first and never
 * restores it.
 */
public abstract class BackgroundTask implements Runnable {
    @Override
    public final void run() {
        // 10 is the background thread priority
        Process.setThreadPriority(10);
        runTask();
    }

    public abstract void runTask();
}
