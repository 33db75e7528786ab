/*
 * Runs as a deferred check that marks the tracker as backgrounded and notifies its callbacks, but
 * only while the tracker still reports foreground and has callbacks; otherwise it just logs that
 * the app is still foreground.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaww;
import com.google.android.gms.internal.ads.zzcgt;

import java.util.List;

public final class AppBackgroundNotifier implements Runnable {

    public final AppForegroundTracker owner;

    public AppBackgroundNotifier(AppForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Holding the tracker's lock keeps the state check, flag change and callback loop together
        // as one step for any code sharing that lock.
        synchronized (AppForegroundTracker.getLock(owner)) {
            if (AppForegroundTracker.isForeground(owner) && AppForegroundTracker.hasCallbacks(owner)) {
                AppForegroundTracker.setForeground(owner, false);
                zzcgt.a("App went background");
                for (zzaww callback : (List<zzaww>) AppForegroundTracker.getCallbacks(owner)) {
                    try {
                        // Each callback's exception is logged and swallowed so the remaining
                        // callbacks are still notified.
                        callback.b(false);
                    } catch (Exception e) {
                        zzcgt.d("", e);
                    }
                }
                return;
            }
            zzcgt.a("App is still foreground");
        }
    }
}
