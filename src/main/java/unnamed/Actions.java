/*
 * Holds ActionCallback, the no-argument callback that ActionCallbackRunnable wraps.
 */
package unnamed;

public final class Actions {
    public interface ActionCallback {
        void onAction();
    }
}
