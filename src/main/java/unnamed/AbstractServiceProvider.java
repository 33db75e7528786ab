/*
 * Resolves services through providers that subclasses return, turning a missing single provider
 * into a null service.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractServiceProvider implements ServiceProvider {
    @Override
    public <T> T getService(Class<T> type) {
        Provider<T> provider = getProvider(type);
        return provider == null ? null : provider.get();
    }

    @Override
    public <T> Set<T> getAllServices(Class<T> type) {
        return getProviders(type).get();
    }
}
