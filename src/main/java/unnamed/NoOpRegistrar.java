/*
 * register() does nothing; listeners passed here are not forwarded anywhere by this class.
 */
package unnamed;

/** Takes listeners while analytics is not there yet; AnalyticsConnectorHandler keeps them. */
public class NoOpRegistrar implements ListenerRegistrar {
    @Override
    public void register(AnalyticsListener listener) {
    }
}
