/*
 * Implements both listener types at once and sends each outcome to its own delegate, errors to
 * errorHandler and successes to successHandler; a null delegate makes its matching callback throw
 * NullPointerException.
 */
package unnamed;

/**
 * Forwards errors and successes to two separate listeners.
 */
public final class DualListener implements Listeners.ErrorListener, Listeners.SuccessListener {
    public final Listeners.ErrorListener errorHandler;
    public final Listeners.SuccessListener successHandler;

    public DualListener(Listeners.ErrorListener errorHandler, Listeners.SuccessListener successHandler) {
        this.errorHandler = errorHandler;
        this.successHandler = successHandler;
    }

    @Override
    public final void onError(ErrorResult error) {
        errorHandler.onError(error);
    }

    @Override
    public final void onSuccess(SuccessResult value) {
        successHandler.onSuccess(value);
    }
}
