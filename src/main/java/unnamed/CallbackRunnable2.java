package unnamed;

/**
 * Wraps an {@link Actions.ActionCallback} as a {@link Runnable}.
 */
public final class CallbackRunnable2 implements Runnable {

    public final Actions.ActionCallback callback;

    public CallbackRunnable2(Actions.ActionCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(Actions.ActionCallback callback) {
        return new CallbackRunnable2(callback);
    }

    @Override
    public final void run() {
        // The callback is not checked at construction. A null callback throws only when run.
        callback.onAction();
    }
}
