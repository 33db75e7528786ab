/*
 * Stamps every event with the fixed ORIGIN and hands it to the AnalyticsConnector, with no
 * buffering or filtering.
 */
package unnamed;

import android.os.Bundle;

/** Logs events to the analytics service under the crash reporter's origin. */
public class AnalyticsAdapter {
    public static final String ORIGIN = "clx";
    public final AnalyticsConnector connector;

    public AnalyticsAdapter(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void logEvent(String name, Bundle params) {
        connector.logEvent(ORIGIN, name, params);
    }
}
