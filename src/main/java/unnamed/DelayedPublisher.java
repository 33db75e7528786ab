/*
 * Runs one analytics event through the adapter on a fresh background thread and waits a bounded
 * time for it. onResult builds a single-thread executor from ExecutorFactory, submits
 * adapter.logEvent, blocks the calling thread for at most timeout in unit, and always shuts the
 * executor down afterwards.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Publishes events through the adapter, waiting at most the timeout for the service to take each. */
public class DelayedPublisher implements BundleCallback {
    public final AnalyticsAdapter adapter;
    public final int timeout;
    public final TimeUnit unit;

    public DelayedPublisher(AnalyticsAdapter adapter, int timeout, TimeUnit unit) {
        this.adapter = adapter;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void onResult(String name, Bundle params) {
        // A new executor for each event, so a slow earlier event never queues ahead of this one.
        ExecutorService executor = ExecutorFactory.newNamedExecutor("analytics publisher");
        try {
            // get() blocks the caller; with timeout 2 and SECONDS, onResult returns after at most
            // about two seconds even when logEvent hangs.
            executor.submit(() -> adapter.logEvent(name, params)).get(timeout, unit);
        } catch (Exception e) {
            // Timeouts, failures inside logEvent and interruption all end here; the event is only
            // logged as late, never retried.
            AnalyticsLogger.getLogger().warn("Event " + name + " not published in time");
        } finally {
            // shutdown() stops new work but does not cancel the running task, so logEvent may
            // still complete after the warning; its thread is a daemon.
            executor.shutdown();
        }
    }
}
