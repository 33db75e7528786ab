/*
 * Notified with an AuthToken when a token change is reported.
 */
package unnamed;

public interface TokenChangeListener {
    void onTokenChanged(AuthToken token);
}
