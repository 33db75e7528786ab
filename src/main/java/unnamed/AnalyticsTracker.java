/*
 * Lazily created singleton. Each start call increments a session count that persists in
 * PreferenceStore and logs the new value.
 */
package unnamed;

import android.util.Log;

/** Counts the app's sessions; events go to the log. */
public class AnalyticsTracker {
    public static final String TAG = "Analytics";
    public static AnalyticsTracker instance;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void start() {
        // A missing key reads as 0, so the first start stores 1 and each later start stores one
        // more.
        int sessions = PreferenceStore.getInstance().getInt("sessions", 0) + 1;
        PreferenceStore.getInstance().putInt("sessions", sessions);
        Log.i(TAG, "session_start " + sessions);
    }
}
