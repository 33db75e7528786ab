/*
 * Sets a volatile flag under a class-wide lock; calling init again changes nothing more.
 */
package unnamed;

/** Loads the SDK's configuration once. */
public class ConfigLoader {
    public static volatile boolean loaded = false;

    public static synchronized void init() {
        loaded = true;
    }
}
