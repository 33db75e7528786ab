package unnamed;

import java.util.Set;

/** Looks up services by type. */
public interface ServiceProvider {
    <T> T getService(Class<T> type);

    <T> Set<T> getAllServices(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Provider<Set<T>> getProviders(Class<T> type);
}
