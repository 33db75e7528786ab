/*
 * Wraps a Delegate with two flags. pause marks the monitor as paused and calls the delegate;
 * setInBackground records the app's state. shouldResume is true only while paused and not in the
 * background.
 */
package unnamed;

/** Pauses work while the app is in the background and resumes it when the app comes back. */
public class BackgroundMonitor {
    public interface Delegate {
        void pause();

        void resume();
    }

    public final Delegate delegate;
    public boolean inBackground = false;
    public boolean paused = false;

    public BackgroundMonitor(Delegate delegate) {
        this.delegate = delegate;
    }

    public static void setInBackground(BackgroundMonitor monitor, boolean inBackground) {
        monitor.inBackground = inBackground;
    }

    public static boolean shouldResume(BackgroundMonitor monitor) {
        return monitor.paused && !monitor.inBackground;
    }

    /**
     * Fetching the delegate also clears paused. Example: pause, then setInBackground false makes
     * shouldResume true; after getDelegate it is false until pause runs again.
     */
    public static Delegate getDelegate(BackgroundMonitor monitor) {
        monitor.paused = false;
        return monitor.delegate;
    }

    public void pause() {
        paused = true;
        delegate.pause();
    }
}
