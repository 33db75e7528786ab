/*
 * Immutable holder for one token string, stored exactly as passed.
 */
package unnamed;

/** A signed-in user's token. */
public class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
