/*
 * Listener that is handed to AnalyticsConnector.registerListener; each event it receives is passed
 * on to whichever ForwardingListener was set last.
 */
package unnamed;

import android.os.Bundle;

/** The listener registered with the analytics service: its events go to the forwarding listener. */
public class AnalyticsRegistration implements AnalyticsListener {
    public ForwardingListener listener;
    public DelayedPublisher publisher;

    public void setListener(ForwardingListener listener) {
        this.listener = listener;
    }

    public void setPublisher(DelayedPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        // Events that arrive before setListener is called are dropped, not queued.
        if (listener != null) listener.onEvent(name, params);
    }
}
