/*
 * Adapts an Actions.ActionCallback to Runnable so it can be handed to any API that takes a
 * Runnable. run does nothing but delegate to onAction.
 */
package unnamed;

/**
 * Wraps an {@link Actions.ActionCallback} as a {@link Runnable}.
 */
public final class ActionCallbackRunnable implements Runnable {

    public final Actions.ActionCallback callback;

    public ActionCallbackRunnable(Actions.ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Same as the constructor; every call makes a new wrapper, so two calls on one callback give
     * two distinct Runnables.
     */
    public static Runnable create(Actions.ActionCallback callback) {
        return new ActionCallbackRunnable(callback);
    }

    @Override
    public final void run() {
        // The callback is not checked at construction. A null callback throws only when run.
        callback.onAction();
    }
}
