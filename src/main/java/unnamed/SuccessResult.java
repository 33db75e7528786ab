/*
 * Holder of one value of any type, fixed at construction; null is not rejected.
 */
package unnamed;

/** A successful operation's value. */
public class SuccessResult {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }
}
