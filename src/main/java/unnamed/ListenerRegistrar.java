/*
 * Implemented by ForwardingListener, which keeps listeners, and NoOpRegistrar, which drops them.
 */
package unnamed;

/** Takes analytics listeners. */
public interface ListenerRegistrar {
    void register(AnalyticsListener listener);
}
