/*
 * Reacts to app background changes reported by the Play services detector. Going to the background
 * marks the monitor and pauses it. Coming back clears the flag and resumes the monitor's delegate,
 * but only when shouldResume allows it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final BackgroundMonitor owner;

    public BackgroundListener(BackgroundMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        if (inBackground) {
            BackgroundMonitor.setInBackground(owner, true);
            owner.pause();
        } else {
            BackgroundMonitor.setInBackground(owner, false);
            if (BackgroundMonitor.shouldResume(owner)) {
                BackgroundMonitor.getDelegate(owner).resume();
            }
        }
    }
}
