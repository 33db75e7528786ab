/*
 * State holder with a foreground flag that starts as true, a lock object and a list of callbacks.
 * Everything is reached through static accessors that take the tracker. The accessors lock nothing
 * themselves; the lock is only handed out by getLock.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaww;

import java.util.ArrayList;
import java.util.List;

/** Whether the app is in the foreground, and who wants to hear when that changes. */
public class AppForegroundTracker {
    public final Object lock = new Object();
    public boolean foreground = true;
    public final List<zzaww> callbacks = new ArrayList<>();

    public static Object getLock(AppForegroundTracker tracker) {
        return tracker.lock;
    }

    public static boolean isForeground(AppForegroundTracker tracker) {
        return tracker.foreground;
    }

    public static void setForeground(AppForegroundTracker tracker, boolean foreground) {
        tracker.foreground = foreground;
    }

    public static boolean hasCallbacks(AppForegroundTracker tracker) {
        return !tracker.callbacks.isEmpty();
    }

    /**
     * Returns the live list, not a copy, so callers add to and remove from the tracker's own
     * callbacks.
     */
    public static List<zzaww> getCallbacks(AppForegroundTracker tracker) {
        return tracker.callbacks;
    }
}
