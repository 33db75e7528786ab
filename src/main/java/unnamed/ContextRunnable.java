/*
 * Runnable that holds a listener and a name, both fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoi;

public final class ContextRunnable implements Runnable {
    public final zzaoi listener;

    public final String name;

    public ContextRunnable(zzaoi listener, String name, long startTime, long endTime) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    public final void run() {
    }
}
