/*
 * Contract for the analytics service. registerListener returns a ListenerHandle, an opaque token
 * with no methods of its own.
 */
package unnamed;

import android.os.Bundle;

/** The analytics service: events are logged under an origin, and listeners registered for one. */
public interface AnalyticsConnector {
    interface ListenerHandle {
    }

    ListenerHandle registerListener(String origin, AnalyticsRegistration listener);

    void logEvent(String origin, String name, Bundle params);
}
