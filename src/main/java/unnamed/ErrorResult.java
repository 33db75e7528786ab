/*
 * Wraps the exception of a failed operation for an ErrorListener.
 */
package unnamed;

/** A failed operation's error. */
public class ErrorResult {
    public final Exception error;

    public ErrorResult(Exception error) {
        this.error = error;
    }
}
