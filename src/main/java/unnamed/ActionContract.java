/*
 * Holds Listener, a callback that receives one untyped result object.
 */
package unnamed;

public final class ActionContract {
    public interface Listener {
        void onResult(Object result);
    }
}
