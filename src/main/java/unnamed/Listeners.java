/*
 * Callback types for results: one for failure, one for success.
 */
package unnamed;

public final class Listeners {
    public interface ErrorListener {
        void onError(ErrorResult error);
    }

    public interface SuccessListener {
        void onSuccess(SuccessResult value);
    }
}
