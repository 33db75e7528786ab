/*
 * Callback with no arguments and no result, called through onResult.
 */
package unnamed;

public interface VoidCallback {
    void onResult();
}
