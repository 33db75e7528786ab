/*
 * Fans analytics events out to listeners. It is both the registrar that collects them and the
 * listener that receives events, passing each one to every registered listener in order.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each analytics event on to every registered listener. */
public class ForwardingListener implements ListenerRegistrar, AnalyticsListener {
    /**
     * A copy-on-write list lets register run while onEvent iterates; the loop sees the listeners
     * that were there when it began.
     */
    public final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(AnalyticsListener listener) {
        // No duplicate check: a listener registered twice gets each event twice.
        listeners.add(listener);
    }

    @Override
    public void onEvent(String name, Bundle params) {
        for (AnalyticsListener listener : listeners) listener.onEvent(name, params);
    }
}
