/*
 * Single-method callback that receives an event name and its parameter bundle;
 * AnalyticsRegistration implements it.
 */
package unnamed;

import android.os.Bundle;

/** Told of analytics events. */
public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
