/*
 * Builds a value of type T from a ServiceProvider.
 */
package unnamed;

public interface ValueParser<T> {
    T parse(ServiceProvider serviceProvider);
}
