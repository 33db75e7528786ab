/*
 * Eagerly created singleton that writes debug, warning and error messages to Logcat under the
 * "Crashlytics" tag. Every method is a plain Log call.
 */
package unnamed;

import android.util.Log;

/** The crash reporter's log. */
public class AnalyticsLogger {
    public static final String TAG = "Crashlytics";
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    public static AnalyticsLogger getLogger() {
        return instance;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
