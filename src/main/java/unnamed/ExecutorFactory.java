/*
 * Creates executors for one-off background work, such as each event of DelayedPublisher.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {

    /** A single-thread executor whose daemon thread carries the name. */
    public static ExecutorService newNamedExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            // A daemon thread does not keep the process alive, so a task still running past its
            // caller's timeout cannot hold it open.
            thread.setDaemon(true);
            return thread;
        });
    }
}
