/*
 * Callback-style contract: whenAvailable registers a handler that later receives a Supplier for
 * the value rather than the value itself.
 */
package unnamed;

/** A value that may come later: the handler gets it once it is there. */
public interface DeferredProvider<T> {
    interface DeferredHandler<T> {
        void handle(Supplier<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
